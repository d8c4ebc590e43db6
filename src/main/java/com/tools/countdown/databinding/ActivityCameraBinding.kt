/*
 * Finds the QR image, remaining-time text and video button in activity_camera. BaseActivity builds
 * it by reflection through the one-View constructor, so that signature must stay, and a missing id
 * fails construction.
 */
package com.tools.countdown.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.monitorfy.video.R

class ActivityCameraBinding(val root: View) {
    val ivQrcode: ImageView = root.findViewById(R.id.iv_qrcode)
    val tvDuration: TextView = root.findViewById(R.id.tv_duration)
    val btnVideo: View = root.findViewById(R.id.btn_video)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            ActivityCameraBinding(inflater.inflate(R.layout.activity_camera, null, false))
    }
}
