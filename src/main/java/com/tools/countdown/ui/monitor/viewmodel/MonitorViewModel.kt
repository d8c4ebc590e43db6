/*
 * Holds the monitor screen's state in LiveData: the scene list, the selected scene, the menu items
 * for that scene and a video duration. getSceneBean fetches the scenes for the current device,
 * then keeps or replaces the selected scene through pickScene, runs the caller's callback, and
 * then refreshSceneData fills the menu. That step either loads the scene's items from the service
 * or shows default items when not logged in. Rename, add and delete actions first show a
 * MonitorDialogs dialog and call the service only from its confirm callback; scene edits then
 * re-fetch the list so the selection and menu stay in step.
 */
package com.tools.countdown.ui.monitor.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.base.CenterInfoBean
import com.tools.countdown.bean.CameraBean
import com.tools.countdown.bean.SceneBean
import com.tools.countdown.bean.SceneListBean
import kotlinx.coroutines.launch
import unnamed.MonitorDialogs
import unnamed.MonitorItemWrapper
import unnamed.MonitorService
import unnamed.RequestHelper
import unnamed.UserSession
import unnamed.buildSpan
import unnamed.handleResult
import unnamed.mapResult
import unnamed.requestData

class MonitorViewModel : BaseViewModel<MonitorService>() {
    /**
     * Replaced as a whole list by either setDefaultItems or loadScene, so observers always get the
     * complete menu for the current scene.
     */
    val menuItems = MutableLiveData<MutableList<MonitorItemWrapper>>()
    val videoDurationLiveData = MutableLiveData<Int>()
    val currentSceneBean = MutableLiveData<SceneBean>()
    val sceneBeanLive = MutableLiveData<SceneListBean>()


    fun getSceneBean(callBack: (() -> Unit)? = null) {
        viewModelScope.launch {
            requestData {
                val params = HashMap<String, Any>()
                params["deviceId"] = UserSession.deviceId()
                RequestHelper.api().requestScenes(params)
            }.let { response ->
                mapResult(response) { data ->
                    sceneBeanLive.value = data
                    // The selection must be stored before refreshSceneData runs, because that
                    // method reads currentSceneBean.value!!.id.
                    currentSceneBean.value = pickScene(currentSceneBean.value, data)
                    // The callback runs after both LiveData values are updated but before the menu
                    // for the scene is requested.
                    callBack?.invoke()
                    refreshSceneData()
                }
            }.let { handleResult(it) }
        }
    }


    /**
     * 从列表中确定新的当前场景：
     * - 如果旧场景 id 仍在列表里，保留旧场景；
     * - 否则取最后一个 is_default == 1 的场景；
     * - 都没有则抛出异常。
     */
    private fun pickScene(
        current: SceneBean?,
        response: SceneListBean
    ): SceneBean {
        // -999 only serves to compare against ids. For example, with list ids 3, 5 and 7, where 5
        // and 7 have is_default 1 and the current id is 4, the result is bean 7, because the last
        // default wins. With a current id of 3, the old current object is returned rather than the
        // list's bean.
        val currentId = current?.id ?: -999
        var defaultScene: SceneBean? = null
        var contains = false
        for (bean in response.list) {
            if (currentId == bean.id) contains = true
            if (bean.is_default == 1) defaultScene = bean
        }
        return if (contains) current!! else defaultScene!!
    }

    /**
     * 已登录时加载当前场景，否则显示默认选项
     */
    private fun refreshSceneData() {
        if (UserSession.isLoggedIn()) {
            // Both callers, getSceneBean and refreshCurrentScene, set currentSceneBean just before
            // this call.
            loadScene(currentSceneBean.value!!.id)
        } else {
            setDefaultItems()
        }
    }


    fun setDefaultItems() {
        val defaultMoreMenuList = ArrayList<MonitorItemWrapper>()
        // 添加默认选项
        defaultMoreMenuList.add(MonitorItemWrapper(1, null))
        // The item built with 1 comes before the item built with 0, and this order is what the
        // menu shows.
        defaultMoreMenuList.add(MonitorItemWrapper(0, null))

        menuItems.value = defaultMoreMenuList
    }

    fun seeVideoDuration() {
        viewModelScope.launch {
            service().requestVideoDuration {
                // postValue may be called from any thread, so the service callback's thread does
                // not matter.
                videoDurationLiveData.postValue(it)
            }
        }
    }


    fun getUserInfo(onResult: (CenterInfoBean) -> Unit) {
        viewModelScope.launch {
            service().requestUserInfo {
                onResult.invoke(it)
            }
        }
    }

    /**
     * 上报摄像头观看时长
     */
    fun reportCameraDuration() {
        viewModelScope.launch {
            service().reportDuration()
        }
    }


    /**
     * 重命名
     */
    fun renameDevice(activity: FragmentActivity, bean: CameraBean, block: ((String) -> Unit)? = null) {
        MonitorDialogs.showRenameDialog(
            activity,
            title = "重命名",
            hint = "请输入设备名",
            errorMessage = "请输入设备名",
            currentName = bean.name,
        ) { newName ->
            viewModelScope.launch {
                service().renameDevice(bean, newName)
                // block receives the name typed in the dialog after the service call returns.
                block?.invoke(newName)
            }
        }
    }


    /**
     * 删除
     */
    fun delete(activity: FragmentActivity, bean: CameraBean, callBack: (() -> Unit)? = null) {
        MonitorDialogs.showTipsDialog(
            activity,
            title = "温馨提示",
            content = "确认要删除吗?"
        ) {
            viewModelScope.launch {
                service().deleteDevice(bean)
                callBack?.invoke()
            }
        }
    }


    fun loadScene(id: Int) {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so assigning value directly here is
            // allowed.
            menuItems.value = service().requestScene(id)
        }
    }

    /**
     * 切换场景
     */
    fun refreshCurrentScene(bean: SceneBean, block: () -> Unit) {
        // The bean is stored first so that the refresh below loads this scene's items; block runs
        // in between.
        currentSceneBean.value = bean
        block.invoke()
        refreshSceneData()
    }

    /**
     * 重命名
     */
    fun renameScene(activity: FragmentActivity, bean: SceneBean, block: () -> Unit) {
        MonitorDialogs.showRenameDialog(
            activity,
            currentName = bean.name,
            title = "重命名",
            hint = "修改场景名称",
            maxLength = 4,
            errorMessage = "场景名称不能为空"
        ) {
            viewModelScope.launch {
                service().renameScene(bean, it)
                // block is passed on so that it runs only after the list is reloaded and the
                // selection is picked again by id.
                getSceneBean(block)
            }
        }
    }

    /**
     * 添加场景
     */
    fun showAddSceneDialog(activity: FragmentActivity, block: () -> Unit) {
        // Showing the dialog is posted to the UI thread, so this method can also be called from
        // other threads.
        activity.runOnUiThread {
            MonitorDialogs.showRenameDialog(
                activity,
                currentName = "",
                title = "添加场景",
                hint = "请输入场景名称",
                maxLength = 4,
                errorMessage = "场景名称不能为空"
            ) {
                viewModelScope.launch {
                    service().addScene(it)
                    getSceneBean(block)
                }
            }
        }
    }

    fun deleteScene(activity: FragmentActivity, bean: SceneBean, block: () -> Unit) {
        MonitorDialogs.showTipsDialog(
            activity,
            title = "温馨提示",
            tipsListItem = buildSpan { }
        ) {
            viewModelScope.launch {
                service().deleteScene(bean)
                // If the deleted scene was selected, pickScene moves the selection to the last
                // default scene in the new list.
                getSceneBean(block)
            }
        }
    }

    fun submitAccessToken(accessToken: String) {
        viewModelScope.launch {
            service().submitAccessToken(accessToken)
        }
    }

    fun submitCode(code: String) {
        viewModelScope.launch {
            service().submitCode(code)
        }
    }

}
