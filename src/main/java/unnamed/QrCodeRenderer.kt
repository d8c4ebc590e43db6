package unnamed

import android.widget.ImageView
import com.google.gson.Gson

object QrCodeRenderer : (ImageView) -> Unit {

    override fun invoke(iv: ImageView) {
        renderQrCode(iv)
    }

    /**
     * The QR payload is a JSON object holding the device id and the user id, encoded into a square
     * of 129 dp per side. Any exception is swallowed, which leaves the ImageView unchanged.
     */
    fun renderQrCode(iv: ImageView) {
        try {
            val bitmap =
                QrCodeWriter().encode(
                    Gson().toJson(
                        mapOf(
                            "SCAN_DEVICE_ID" to UserSession.deviceId(),
                            "SCAN_USER_ID" to UserSession.userId(),
                        )
                    ),
                    BarcodeFormatHolder.QR_CODE, SizeUtil.dp(129), SizeUtil.dp(129),
                )
            iv.setImageBitmap(bitmap)
        } catch (ignore: Exception) {
        }
    }
}
