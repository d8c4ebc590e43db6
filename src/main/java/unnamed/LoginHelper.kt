/*
 * Passes every sign-in straight to the caller's fallback.
 */
package unnamed

import android.app.Activity

/**
 * Stand-in for the carrier one-tap sign-in, which is not available here: login always runs the
 * fallback (SMS code sign-in).
 */
object LoginHelper {
    fun login(activity: Activity, fallback: () -> Unit) = fallback()
}
