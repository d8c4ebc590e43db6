/*
 * Holds the package, VIP and perk lists and the buy button of activity_duration_package for
 * DurationPackageActivity. BaseActivity calls the View constructor by reflection, so its signature
 * must stay, and every id must exist in the root.
 */
package com.tools.countdown.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.monitorfy.video.R

class ActivityDurationPackageBinding(val root: View) {
    val rvPackage: RecyclerView = root.findViewById(R.id.rv_package)
    val rvVip: RecyclerView = root.findViewById(R.id.rv_vip)
    val rvEquity: RecyclerView = root.findViewById(R.id.rv_equity)
    val btnBuy: View = root.findViewById(R.id.btn_buy)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            ActivityDurationPackageBinding(inflater.inflate(R.layout.activity_duration_package, null, false))
    }
}
