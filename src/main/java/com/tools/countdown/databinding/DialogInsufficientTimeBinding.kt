/*
 * Ad image and cancel and confirm buttons of dialog_insufficient_time. The buttons are plain
 * Views, so through this binding callers attach click handlers but cannot set text.
 */
package com.tools.countdown.databinding

import android.view.LayoutInflater
import android.view.View
import com.monitorfy.video.R

class DialogInsufficientTimeBinding(val root: View) {
    val ivAd: View = root.findViewById(R.id.iv_ad)
    val btnCancel: View = root.findViewById(R.id.btn_cancel)
    val btnConfirm: View = root.findViewById(R.id.btn_confirm)
    companion object { @JvmStatic fun inflate(inflater: LayoutInflater) =
        DialogInsufficientTimeBinding(inflater.inflate(R.layout.dialog_insufficient_time, null, false)) }
}
