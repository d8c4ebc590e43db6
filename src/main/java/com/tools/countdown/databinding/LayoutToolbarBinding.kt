/*
 * Back button, title and status-bar view of layout_toolbar. ActivityVideoCaptureBinding builds one
 * through the constructor around its toolbar view, while inflate creates a standalone toolbar.
 */
package com.tools.countdown.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.monitorfy.video.R

class LayoutToolbarBinding(val root: View) {
    val backButton: View = root.findViewById(R.id.back_button)
    val tvTitle: TextView = root.findViewById(R.id.tv_title)
    val vStatusBar: View = root.findViewById(R.id.v_status_bar)
    companion object { @JvmStatic fun inflate(inflater: LayoutInflater) =
        LayoutToolbarBinding(inflater.inflate(R.layout.layout_toolbar, null, false)) }
}
