/*
 * Title, body and two buttons of dialog_request_denied. All four are TextViews, so callers can set
 * the wording of cancel and agree as well as their click handlers through this binding.
 */
package com.tools.countdown.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.monitorfy.video.R

class DialogRequestDeniedBinding(val root: View) {
    val tvTitle: TextView = root.findViewById(R.id.tv_title)
    val tvContent: TextView = root.findViewById(R.id.tv_content)
    val btnCancel: TextView = root.findViewById(R.id.btn_cancel)
    val btnAgree: TextView = root.findViewById(R.id.btn_agree)
    companion object { @JvmStatic fun inflate(inflater: LayoutInflater) =
        DialogRequestDeniedBinding(inflater.inflate(R.layout.dialog_request_denied, null, false)) }
}
