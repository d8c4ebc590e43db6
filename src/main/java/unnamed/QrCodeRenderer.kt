/*
 * Encodes the session's device and user ids as a JSON object into a 129 dp square QR bitmap and
 * sets it on the given image view. Invoking the object as a function does the same.
 */
package unnamed

import android.widget.ImageView
import com.didichuxing.doraemonkit.util.SizeUtils
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder

object QrCodeRenderer : (ImageView) -> Unit {

    override fun invoke(iv: ImageView) {
        renderQrCode(iv)
    }

    fun renderQrCode(iv: ImageView) {
        try {
            val bitmap =
                BarcodeEncoder().encodeBitmap(
                    Gson().toJson(
                        mapOf(
                            "SCAN_DEVICE_ID" to UserSession.deviceId(),
                            "SCAN_USER_ID" to UserSession.userId(),
                        )
                    ),
                    BarcodeFormat.QR_CODE, SizeUtils.dp2px(129f), SizeUtils.dp2px(129f),
                )
            // Reached only when encoding succeeds. Any exception skips it, and the view keeps its
            // previous image.
            iv.setImageBitmap(bitmap)
        } catch (ignore: Exception) {
        }
    }
}
