/*
 * Keeps at most one overlay window of remarks on screen. refresh always tears down the current
 * window first. It then rebuilds the window from RemarkStorage only when remarks are enabled and
 * the overlay permission is granted. So refresh must be called again after any change to the
 * remarks, the switch or the permission. The single instance is reached through getInstance, and
 * view is the only state it keeps.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PixelFormat
import android.net.Uri
import android.provider.Settings
import android.view.Gravity
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.tools.countdown.App

/** Shows the remarks in a floating window over other apps while they are enabled. */
class FloatWindowManager private constructor() {
    /** The floating window's view (tag "float_remarks"), null while none is shown. */
    var view: LinearLayout? = null
        private set

    fun refresh() {
        val ctx = App.instance
        val wm = ctx.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Removing first means a second refresh never stacks a second window, and turning remarks
        // off leaves none.
        view?.let { wm.removeView(it) }
        view = null
        if (!RemarkStorage.isRemarkEnabled()) return
        // Without overlay permission no window is added, and the user is sent to the system grant
        // screen. NEW_TASK is needed because the context is the application, not an activity.
        // Nothing shows until refresh runs again.
        if (!Settings.canDrawOverlays(ctx)) {
            ctx.startActivity(
                Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + ctx.packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            return
        }
        val layout = LinearLayout(ctx)
        layout.orientation = LinearLayout.VERTICAL
        layout.tag = "float_remarks"
        layout.setBackgroundColor(0x99000000.toInt())
        layout.setPadding(24, 16, 24, 16)
        // One white TextView per remark, tagged remark_0, remark_1 and so on in list order.
        RemarkStorage.getRemarks().forEachIndexed { i, s ->
            layout.addView(TextView(ctx).apply { text = s; tag = "remark_$i"; setTextColor(Color.WHITE) })
        }
        // Wraps its content and is not focusable, so the window never takes key input from the app
        // below it.
        val lp = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT
        )
        // Pinned to the top corner on the end side (the right in left-to-right layouts).
        lp.gravity = Gravity.TOP or Gravity.END
        wm.addView(layout, lp)
        view = layout
    }

    companion object {
        private val instance = FloatWindowManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
