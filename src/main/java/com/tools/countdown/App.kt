/*
 * Application entry point: publishes itself as App.instance, then initializes Utils and
 * SQAdManager before any screen starts.
 */
package com.tools.countdown

import android.app.Application
import com.didichuxing.doraemonkit.util.Utils
import com.jallenia.ad.SQAdManager

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
        Utils.init(this)
        SQAdManager.init(this)
    }

    companion object {
        lateinit var instance: App
    }
}
