/*
 * Checks CameraActivity, MonitorActivity and their view models against the backend: the duration
 * shown, reward claims, usage reports on leaving, token and code submission, and behaviour when
 * requests fail. dur() reads a user's stored duration from state(), and reward() claims one reward
 * directly through the API. leave() advances 125 seconds of viewing, then finishes and destroys
 * the screen. It waits until the stored duration and UserSession both equal the expected
 * remainder, so a test passes only once the usage report has landed on both sides.
 */
package com.tools.countdown.ui.monitor

import android.app.Activity
import android.os.Looper.getMainLooper
import com.tools.countdown.TestBase
import com.tools.countdown.bean.CameraBean
import com.tools.countdown.bean.SceneBean
import com.tools.countdown.ui.monitor.activity.CameraActivity
import com.tools.countdown.ui.monitor.activity.MonitorActivity
import com.tools.countdown.ui.monitor.viewmodel.AddCameraViewModel
import com.tools.countdown.ui.monitor.viewmodel.MonitorViewModel
import java.net.ServerSocket
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric.buildActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import unnamed.RequestHelper
import unnamed.UserSession

class CameraMonitorTest : TestBase() {
    private fun dur(id: String) = state()["data"].asJsonObject["users"].asJsonArray.map { it.asJsonObject }
        .first { it["userId"].asString == id }["duration"].asInt

    private fun reward(id: String) = runBlocking { RequestHelper.api().claimReward(mapOf("userId" to id)) }

    private fun leave(c: ActivityController<*>, id: String, d: Int) {
        // 125 seconds are subtracted on leaving: 600 − 125 = 475 in the camera test, and 1200 −
        // 125 = 1075 in the monitor test.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(125))
        c.get().finish(); c.pause().stop().destroy()
        waitUntil("report") { dur(id) == d && UserSession.duration() == d }
    }

    @Test
    fun cameraShowsDurationRewardReloadsAndLeavingReports() {
        val id = login("13800000061").userId
        val c = buildActivity(CameraActivity::class.java).setup()
        val tv = c.get().vb.tvDuration
        waitUntil("0") { tv.text == "剩余时长：0分钟" }
        c.get().vb.btnVideo.performClick()
        // The video button claims a reward, raising the label from 0 to 600 / 60 = 10 minutes and
        // toasting 领取成功.
        waitUntil("reward") { tv.text == "剩余时长：10分钟" }
        assertEquals("领取成功", toast())
        assertEquals(600, dur(id))
        leave(c, id, 475)
    }

    @Test
    fun monitorShowsCameraSceneDurationRewardAndReports() {
        val id = login("13800000062").userId
        reward(id)
        val a = buildActivity(Activity::class.java).setup().get()
        MonitorActivity.start(a, CameraBean(7, "客厅"), SceneBean(3, "家"))
        // MonitorActivity.start only records an intent on the plain activity; passing that intent
        // to buildActivity delivers the camera and scene it carries.
        val c = buildActivity(MonitorActivity::class.java, shadowOf(a).nextStartedActivity).setup()
        val vb = c.get().vb
        waitUntil("info") { vb.tvDuration.text == "剩余时长：10分钟" }
        // The scene name is shown with a 场景： prefix.
        assertEquals(listOf("客厅", "场景：家"), listOf(vb.tvCameraName.text, vb.tvSceneName.text).map { it.toString() })
        vb.btnVideo.performClick()
        waitUntil("reward") { vb.tvDuration.text == "剩余时长：20分钟" }
        leave(c, id, 1075)
    }

    @Test
    fun addCameraViewModelSavesSessionBeforeCallback() {
        val id = login("13800000063").userId
        val vm = AddCameraViewModel()
        vm.seeVideoDuration()
        waitUntil("reward") { UserSession.duration() == 600 && toast() == "领取成功" }
        reward(id)
        var seen = -1
        // The duration is already 1200 after the second direct claim, and the callback must see
        // 1200, so the session is saved before the callback runs.
        vm.getUserInfo { seen = UserSession.duration() }
        waitUntil("info") { seen == 1200 }
    }

    @Test
    fun monitorViewModelSubmitsTokenAndCode() {
        val id = login("13800000064").userId
        MonitorViewModel().run { submitAccessToken("tk"); submitCode("cd") }
        // Waits on the code, the later of the two submissions; both values are stored under the
        // user's id.
        waitUntil("kept") { state()["data"].asJsonObject["codes"].asJsonObject[id]?.asString == "cd" }
        assertEquals("tk", state()["data"].asJsonObject["tokens"].asJsonObject[id].asString)
    }

    @Test
    fun failingBackendToastsAndScreenStays() {
        login("13800000065")
        // ServerSocket(0) reserves a free port and closes it at once, so every request goes to a
        // port with nothing listening.
        RequestHelper.baseUrl = "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/"
        val c = buildActivity(CameraActivity::class.java).setup()
        waitUntil("error") { toast() == "网络异常，请稍后重试" }
        // Clearing the toasts makes the second wait match a fresh toast from the button, not the
        // one shown at start.
        ShadowToast.reset()
        c.get().vb.btnVideo.performClick()
        waitUntil("error") { toast() == "网络异常，请稍后重试" }
        assertEquals("", c.get().vb.tvDuration.text.toString())
    }
}
