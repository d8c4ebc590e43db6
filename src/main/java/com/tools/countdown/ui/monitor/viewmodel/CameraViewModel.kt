package com.tools.countdown.ui.monitor.viewmodel

import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.base.CenterInfoBean
import com.didichuxing.doraemonkit.util.ToastUtils
import kotlinx.coroutines.launch
import unnamed.CameraRepository
import unnamed.UserSession

/**
 * Runs CameraRepository calls in viewModelScope, so pending work is cancelled when the view model
 * is cleared. A successful reward claim refreshes the stored user info.
 */
class CameraViewModel : BaseViewModel<CameraRepository>() {


    fun getUserInfo(onResult: (CenterInfoBean) -> Unit) {
        viewModelScope.launch {
            // Info is saved before onResult runs, so callers read the updated UserSession.
            repository.fetchUserInfo { info ->
                UserSession.saveUserInfo(info)
                onResult(info)
            }
        }
    }

    fun reportCameraDuration() {
        viewModelScope.launch {
            // Nothing is returned to the caller.
            repository.reportDuration()
        }
    }
    fun seeVideoDuration() {
        viewModelScope.launch {
            repository.claimReward {
                //领取成功后刷新用户信息
                getUserInfo {}
                // getUserInfo starts its own coroutine, so this toast shows without waiting for
                // the refresh.
                ToastUtils.showShort("领取成功")
            }
        }
    }

}
