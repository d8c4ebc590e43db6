/*
 * Camera name, scene name, remaining time and video button of activity_monitor, read by
 * MonitorActivity. The lookups run in the constructor, so a layout missing one of these ids fails
 * when the activity is created.
 */
package com.tools.countdown.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.monitorfy.video.R

class ActivityMonitorBinding(val root: View) {
    val tvCameraName: TextView = root.findViewById(R.id.tv_camera_name)
    val tvSceneName: TextView = root.findViewById(R.id.tv_scene_name)
    val tvDuration: TextView = root.findViewById(R.id.tv_duration)
    val btnVideo: View = root.findViewById(R.id.btn_video)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            ActivityMonitorBinding(inflater.inflate(R.layout.activity_monitor, null, false))
    }
}
