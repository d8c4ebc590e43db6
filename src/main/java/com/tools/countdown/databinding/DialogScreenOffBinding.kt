/*
 * Three buttons of dialog_screen_off: cancel, a secondary action and confirm. All are plain Views,
 * so callers only attach click handlers through them.
 */
package com.tools.countdown.databinding

import android.view.LayoutInflater
import android.view.View
import com.monitorfy.video.R

class DialogScreenOffBinding(val root: View) {
    val btnCancel: View = root.findViewById(R.id.btn_cancel)
    val btnSecondary: View = root.findViewById(R.id.btn_secondary)
    val btnConfirm: View = root.findViewById(R.id.btn_confirm)
    companion object { @JvmStatic fun inflate(inflater: LayoutInflater) =
        DialogScreenOffBinding(inflater.inflate(R.layout.dialog_screen_off, null, false)) }
}
