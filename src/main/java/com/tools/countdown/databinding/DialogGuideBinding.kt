/*
 * Views of dialog_guide: an ad container, an ad image, a close icon, a countdown text, an action
 * button and a status text. All six are found once in the constructor and the binding keeps no
 * other state, so each inflated view needs its own binding.
 */
package com.tools.countdown.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.monitorfy.video.R

class DialogGuideBinding(val root: View) {
    val adContent: FrameLayout = root.findViewById(R.id.ad_content)
    val ivAd: View = root.findViewById(R.id.iv_ad)
    val ivClose: View = root.findViewById(R.id.iv_close)
    val tvCountdown: TextView = root.findViewById(R.id.tv_countdown)
    val btnAction: View = root.findViewById(R.id.btn_action)
    val tvStatus: TextView = root.findViewById(R.id.tv_status)
    companion object { @JvmStatic fun inflate(inflater: LayoutInflater) =
        DialogGuideBinding(inflater.inflate(R.layout.dialog_guide, null, false)) }
}
