/*
 * Title, name field, counter, cancel and confirm controls of dialog_monitor_rename. Confirm is
 * exposed twice: btnConfirm is a plain View for clicks and tvConfirm is a separate TextView, so
 * the click handler and the wording are set on different objects.
 */
package com.tools.countdown.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.monitorfy.video.R

class DialogMonitorRenameBinding(val root: View) {
    val tvTitle: TextView = root.findViewById(R.id.tv_title)
    val etName: EditText = root.findViewById(R.id.et_name)
    val tvCount: TextView = root.findViewById(R.id.tv_count)
    val btnCancel: TextView = root.findViewById(R.id.btn_cancel)
    val btnConfirm: View = root.findViewById(R.id.btn_confirm)
    val tvConfirm: TextView = root.findViewById(R.id.tv_confirm)
    companion object { @JvmStatic fun inflate(inflater: LayoutInflater) =
        DialogMonitorRenameBinding(inflater.inflate(R.layout.dialog_monitor_rename, null, false)) }
}
