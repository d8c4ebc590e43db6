/*
 * Title, content, negative button and positive button of dialog_tips. The positive action is split
 * into btnPositive, a plain View for the click, and tvPositive, a separate TextView, so a caller
 * changing its wording sets tvPositive.
 */
package com.tools.countdown.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.monitorfy.video.R

class DialogTipsBinding(val root: View) {
    val tvTitle: TextView = root.findViewById(R.id.tv_title)
    val tvContent: TextView = root.findViewById(R.id.tv_content)
    val btnNegative: TextView = root.findViewById(R.id.btn_negative)
    val btnPositive: View = root.findViewById(R.id.btn_positive)
    val tvPositive: TextView = root.findViewById(R.id.tv_positive)
    companion object { @JvmStatic fun inflate(inflater: LayoutInflater) =
        DialogTipsBinding(inflater.inflate(R.layout.dialog_tips, null, false)) }
}
