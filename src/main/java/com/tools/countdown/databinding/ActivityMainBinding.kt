/*
 * Views of activity_main: the tab container and the ViewPager2. Both are looked up once at
 * construction, so the root must already contain both ids.
 */
package com.tools.countdown.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.monitorfy.video.R

class ActivityMainBinding(val root: View) {
    val tabContainer: LinearLayout = root.findViewById(R.id.tab_container)
    val viewPager: ViewPager2 = root.findViewById(R.id.view_pager)
    companion object { @JvmStatic fun inflate(inflater: LayoutInflater) =
        ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false)) }
}
