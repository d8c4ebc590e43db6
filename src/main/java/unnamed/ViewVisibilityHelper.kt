/*
 * Shows a view, or hides it with GONE so it takes no layout space.
 */
package unnamed

import android.view.View

object ViewVisibilityHelper {
    fun show(v: View) {
        v.visibility = View.VISIBLE
    }

    fun hide(v: View) {
        v.visibility = View.GONE
    }
}
