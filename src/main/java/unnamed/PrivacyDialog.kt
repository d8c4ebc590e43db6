/*
 * Builds and shows the privacy-consent dialog and returns it, so the caller can keep a handle on
 * it.
 */
package unnamed

import android.app.Activity
import android.view.View
import com.allen.library.shape.ShapeFrameLayout
import com.jallenia.base.view.CustomDialog
import com.monitorfy.video.R

object PrivacyDialog {
    /** Agreeing dismisses and runs onAgree; disagreeing finishes the activity. */
    fun show(
        activity: Activity, isFirst: Boolean,
        onContainerRender: (ShapeFrameLayout) -> Unit, onAgree: () -> Unit
    ): CustomDialog {
        val dialog = CustomDialog(activity)
        val view = activity.layoutInflater.inflate(R.layout.dialog_privacy, null)
        // Called before the dialog is shown, so the caller can fill the container while it is
        // still off screen.
        onContainerRender(view.findViewById(R.id.ad_container))
        view.findViewById<View>(R.id.btn_agree).setOnClickListener {
            dialog.dismiss()
            onAgree()
        }
        view.findViewById<View>(R.id.btn_disagree).setOnClickListener {
            dialog.dismiss()
            activity.finish()
        }
        dialog.setContentView(view)
        // Not cancellable: back presses and outside taps can't close it, so one of the two buttons
        // must decide.
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }
}
