/*
 * Holds only the dismiss button of activity_tutorial, which TutorialActivity wires to finish.
 */
package com.tools.countdown.databinding

import android.view.LayoutInflater
import android.view.View
import com.monitorfy.video.R

class ActivityTutorialBinding(val root: View) {
    val btnKnow: View = root.findViewById(R.id.btn_know)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            ActivityTutorialBinding(inflater.inflate(R.layout.activity_tutorial, null, false))
    }
}
