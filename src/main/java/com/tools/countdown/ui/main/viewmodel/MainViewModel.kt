/*
 * Account actions backed by MonitorRepository. Fetched user info is saved to UserSession before it
 * reaches the caller's callback, and reload chains a reward claim into that fetch.
 */
package com.tools.countdown.ui.main.viewmodel

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.base.CenterInfoBean
import com.tools.countdown.ui.login.activity.DurationPackageActivity
import kotlinx.coroutines.launch
import unnamed.MonitorRepository
import unnamed.UserSession

/**
 * Whole minutes, truncated: 125 seconds gives 2.
 */
fun durationText(seconds: Int) = "剩余时长：${seconds / 60}分钟"

class MainViewModel : BaseViewModel<MonitorRepository>() {

    fun fetchCenterInfo(cb: (CenterInfoBean) -> Unit) {
        viewModelScope.launch {
            repository.fetchUserInfo(onSuccess = {
                UserSession.saveUserInfo(it)
                cb(it)
            })
        }
    }

    /** Called after a rewarded video succeeds: claims its reward on the backend, then reloads the account. */
    fun reload() {
        viewModelScope.launch {
            // The refetch is passed as claimReward's callback with an empty callback of its own,
            // so the new info reaches UserSession but no screen directly.
            repository.claimReward { fetchCenterInfo {} }
        }
    }

    fun openPackagePage(activity: Activity) {
        activity.startActivity(Intent(activity, DurationPackageActivity::class.java))
    }
}
