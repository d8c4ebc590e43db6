// The README's start command (not a test): starts the backend stand-in, launches MainActivity under
// Robolectric (the app's host) and writes what the screen shows, dialogs included, to app-screen.png.
package stubs

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.tools.countdown.ui.main.activity.MainActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import unnamed.RequestHelper

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val server = BackendServer(0).start()
        RequestHelper.baseUrl = server.baseUrl
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decor.draw(canvas)
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach {
            canvas.drawColor(0x99000000.toInt())
            it.window!!.decorView.draw(canvas)
        }
        File("app-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to " + File("app-screen.png").absolutePath + "; backend was at " + server.baseUrl)
        server.stop()
    }
}
