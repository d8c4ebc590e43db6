// Stand-in for the maker's ad SDK: no ads are shown.
package com.jallenia.ad

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.ViewGroup

object SQAdManager {
    private var started = 0
    private var wasStarted = false
    private var fromBack = false

    fun init(app: Application) {
        started = 0
        wasStarted = false
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                if (started++ == 0 && wasStarted) fromBack = true
                wasStarted = true
            }
            override fun onActivityStopped(activity: Activity) { if (started > 0) started-- }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    fun isOnlySplashAd(): Boolean = false

    fun isFromBack(): Boolean = fromBack.also { fromBack = false }

    fun showRewardVideo(activity: Activity, onReward: () -> Unit, onError: () -> Unit, onClose: () -> Unit) {
        onReward()
        onClose()
    }

    fun showInterstitial(activity: Activity) {}

    fun loadFeedAd(activity: Activity, container: ViewGroup, tag: String) {}
}
