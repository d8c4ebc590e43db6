/*
 * Tests pairing a camera by QR code. One phone signs in with its own device and user and shows its
 * pairing code, which the test decodes from the drawn bitmap. The viewer phone then feeds that
 * result, or a made-up one, back through the add tile as the scanner's activity result. The tests
 * check the toasts, the grid and the cameras stored on the server.
 */
package com.tools.countdown.monitor

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import com.google.zxing.*
import com.google.zxing.common.HybridBinarizer
import com.journeyapps.barcodescanner.*
import com.monitorfy.video.R
import com.tools.countdown.ui.monitor.activity.*
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric.buildActivity
import org.robolectric.Shadows.shadowOf
import unnamed.PreferenceStore
import unnamed.UserSession
import kotlin.math.roundToInt

class PairingTest : PageBase() {
    // the camera phone (device cam-dev, own user) draws its QR, a 129dp square; returns it decoded
    private fun qr(): Result {
        // The camera phone signs in as a different user, on its own device id.
        PreferenceStore.put("device_id", "cam-dev"); login("13900000001")
        val c = buildActivity(CameraActivity::class.java).setup().get()
        val b = (c.vb.ivQrcode.drawable as BitmapDrawable).bitmap
        val w = b.width
        // The code is drawn as a square 129 dp wide at the current density.
        assertEquals(listOf(w, w), listOf((129 * c.resources.displayMetrics.density).roundToInt(), b.height))
        val px = IntArray(w * w).also { b.getPixels(it, 0, w, 0, 0, w, w) }
        // Clearing the id makes the next deviceId() call generate a new one, so the viewer that
        // follows is a different device.
        PreferenceStore.put("device_id", "")
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(w, w, px))))
    }

    // taps the add tile, hands the scanner's result for r back
    private fun feed(r: Result) {
        tap(grid(0).findViewById(R.id.fl_add))
        // Answers the scanner activity that the tile started, with a success result carrying r.
        shadowOf(a).receiveResult(shadowOf(a).nextStartedActivity, Activity.RESULT_OK, CaptureManager.resultIntent(BarcodeResult(r, null), null))
        idle()
    }

    /**
     * A scan result carrying s as its QR text.
     */
    private fun text(s: String) = Result(s, null, null, BarcodeFormat.QR_CODE)

    @Test fun cameraShowsPairingQr() {
        val t = qr().text
        // The code holds the camera's device id and the signed-in user's id as JSON.
        assertEquals("""{"SCAN_DEVICE_ID":"cam-dev","SCAN_USER_ID":"${UserSession.userId()}"}""", t)
    }

    @Test fun addTileOpensScanner() {
        login(); open()
        tap(grid(0).findViewById(R.id.fl_add))
        val i = shadowOf(a).nextStartedActivity
        assertEquals(VideoCaptureActivity::class.java.name, i.component!!.className)
        val v = buildActivity(VideoCaptureActivity::class.java, i).setup().get()
        assertEquals("扫描二维码", v.vb.toolbar.tvTitle.text)
        // The toolbar back button closes the scanner.
        tap(v.vb.toolbar.backButton)
        assertTrue(v.isFinishing)
    }

    @Test fun scanAddsCameraThenRename() {
        val r = qr()
        val u = UserSession.userId()
        // u is the camera phone's user; the viewer then signs in as the default user and scans.
        login(); open(); feed(r)
        waitUntil { names().size == 1 }
        assertEquals("添加成功", toast())
        val c = list("cameras").single()
        // The stored camera links the camera phone's device and user to the viewer's current
        // scene.
        assertEquals(listOf("cam-dev", u, "${f.viewModel.currentSceneBean.value!!.id}"),
            listOf("cameraDeviceId", "cameraUserId", "sceneId").map { c[it].asString })
        // The success dialog's negative button leads to the rename dialog.
        tap(dv(R.id.btn_negative))
        type("阳台")
        waitUntil { names() == listOf("阳台") }
        assertEquals("阳台", list("cameras")[0]["name"].asString)
    }

    @Test fun goToMonitor() {
        login(); open(); feed(text("""{"SCAN_DEVICE_ID":"d","SCAN_USER_ID":"u"}"""))
        waitUntil { names().size == 1 }
        tap(dv(R.id.btn_positive))
        assertEquals(MonitorActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        // With loginType 0, toMonitor shows a dialog about too little duration and starts no
        // activity.
        UserSession.saveUserInfo(UserSession.info().copy(loginType = 0))
        f.addCameraViewModel.toMonitor(a, f.viewModel.currentSceneBean.value!!)
        assertTrue(dialogTexts().contains("时长不足"))
        assertNull(shadowOf(a).nextStartedActivity)
    }

    @Test fun refusedOrInvalidScanAddsNothing() {
        login(); open()
        feed(text("hello"))
        // Text that is not the expected JSON is refused at once with a toast.
        assertEquals("无效的二维码", toast())
        // Well-formed JSON with an empty user id fails only after a wait, with a parameter-error
        // toast.
        feed(text("""{"SCAN_DEVICE_ID":"d","SCAN_USER_ID":""}"""))
        waitUntil { toast() == "参数错误" }
        // Neither scan adds a grid row or a server camera.
        assertEquals(listOf(1, 2), types())
        assertTrue(list("cameras").isEmpty())
    }
}
