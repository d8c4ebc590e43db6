/*
 * Converts a battery broadcast into a whole percentage kept in the shared level field. For
 * example, level 45 on scale 50 gives 45*100/50 = 90. A missing level extra leaves the previous
 * value in place.
 */
package com.tools.countdown.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager

class BatteryReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val l = intent?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        val s = intent?.getIntExtra(BatteryManager.EXTRA_SCALE, 100) ?: 100
        if (l >= 0 && s > 0) level = l * 100 / s
    }

    companion object {
        /** Battery level in percent, -1 until the first broadcast arrives. */
        var level = -1
    }
}
