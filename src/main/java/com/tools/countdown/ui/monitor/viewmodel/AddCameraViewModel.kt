/*
 * Registers a camera for a scene, keeps the server's returned camera in `camera`, and later uses
 * that stored value to open the monitor screen or rename the device. Both toMonitor and rename
 * stop with an error toast until addCamera has stored a camera, so addCamera must succeed first.
 * Network calls run in viewModelScope coroutines. Success is reported with toasts and with events
 * posted on EventBusHolder.default. Claiming a reward can re-fetch the user info, which
 * getUserInfo saves into UserSession.
 */
package com.tools.countdown.ui.monitor.viewmodel

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.base.CenterInfoBean
import com.didichuxing.doraemonkit.util.ToastUtils
import com.tools.countdown.bean.CameraBean
import com.tools.countdown.bean.SceneBean
import com.tools.countdown.event.AddCameraEvent
import com.tools.countdown.event.RefreshMonitorEvent
import com.tools.countdown.ui.login.activity.DurationPackageActivity
import com.tools.countdown.ui.monitor.activity.MonitorActivity
import kotlinx.coroutines.launch
import unnamed.EventBusHolder
import unnamed.MonitorDialogs
import unnamed.MonitorRepository
import unnamed.RequestHelper
import unnamed.RequestHelper.onSuccess
import unnamed.RequestHelper.showError
import unnamed.UserSession

/**
 * 描述: 添加摄像头ViewModel
 */
class AddCameraViewModel : BaseViewModel<MonitorRepository>() {

    /**
     * Null until addCamera's success block assigns it; toMonitor and rename check it before any
     * use.
     */
    var camera: CameraBean? = null

    /**
     * 观看广告获取时长
     */
    fun seeVideoDuration() {
        viewModelScope.launch {
            // On success getUserInfo is called with an empty callback only so the fresh user info
            // gets saved into UserSession.
            repository.claimReward(
                onSuccess = {
                    getUserInfo {}
                    ToastUtils.showShort("领取成功")
                }
            )
        }
    }


    /**
     * 添加摄像头
     */
    fun addCamera(cameraDeviceId: String, cameraUserId: String, value: SceneBean, onResult: () -> Unit) {
        viewModelScope.launch {
            // The request map carries both camera ids, this device's id from UserSession and the
            // scene's id.
            RequestHelper.safeRequest(
                block = {
                    val map = hashMapOf<String, Any>()
                    map["cameraDeviceId"] = cameraDeviceId
                    map["cameraUserId"] = cameraUserId
                    map["deviceId"] = UserSession.deviceId()
                    map["sceneId"] = value.id
                    RequestHelper.api().addCamera(map)
                }
            ).onSuccess {
                // Assigned before the event is posted and before onResult runs, so code reacting
                // to either already sees the new camera.
                camera = it
                ToastUtils.showShort("添加成功")
                EventBusHolder.default.post(AddCameraEvent())
                onResult()
            }.showError()
        }
    }


    /**
     * 跳转到监控
     */
    fun toMonitor(activity: FragmentActivity, sceneData: SceneBean) {
        if (camera == null) {
            ToastUtils.showShort("监控信息异常")
            return
        }
        // Login type 0 gets the insufficient-time dialog instead of the monitor screen; either choice there
        // leaves this screen without opening the monitor.
        if (UserSession.getLoginType() == 0) {
            MonitorDialogs.showInsufficientTimeDialog(
                activity = activity,
                onVipPositiveClick = {
                    activity.startActivity(Intent(activity, DurationPackageActivity::class.java))
                },
                onFeedPositiveClick = {
                    (activity as BaseActivity<*, *>).showRewardVideo(
                        onSuccess = {
                            viewModelScope.launch {
                                // Unlike seeVideoDuration, this claim has an empty success
                                // callback, so user info is not re-fetched on this path.
                                repository.claimReward(
                                    onSuccess = {
                                    }
                                )
                            }
                        }
                    )
                }
            )
        } else {
            // The non-null assertion rests on the null check at the top of this method.
            MonitorActivity.start(activity, camera!!, sceneData)
        }
    }


    /**
     * Opens a rename dialog prefilled with the current name; on confirm the entered text is sent
     * together with the camera id.
     */
    fun rename(activity: FragmentActivity) {
        if (camera == null) {
            ToastUtils.showShort("监控信息异常")
            return
        }
        MonitorDialogs.showRenameDialog(
            activity = activity,
            title = "重命名",
            currentName = camera!!.name,
            hint = "请输入设备名",
            errorMessage = "请输入设备名",
            onPositiveClick = {
                viewModelScope.launch {
                    // camera is read again when the request block runs, not when the dialog
                    // opened.
                    RequestHelper.safeRequest(
                        block = {
                            val map = hashMapOf<String, Any>()
                            map["name"] = it
                            map["id"] = camera!!.id
                            RequestHelper.api().renameCamera(map)
                        }
                    ).onSuccess {
                        // The local camera is not updated with the new name; only
                        // RefreshMonitorEvent is posted.
                        EventBusHolder.default.post(RefreshMonitorEvent())
                        ToastUtils.showShort("修改成功")
                    }.showError()
                }
            }
        )
    }

    /**
     * The info is saved into UserSession before onResult gets it; no failure callback is passed
     * here.
     */
    fun getUserInfo(onResult: (CenterInfoBean) -> Unit) {
        viewModelScope.launch {
            repository.fetchUserInfo(
                onSuccess = {
                    UserSession.saveUserInfo(it)
                    onResult(it)
                }
            )
        }
    }
}
