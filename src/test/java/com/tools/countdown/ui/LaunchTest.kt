package com.tools.countdown.ui

import com.tools.countdown.TestBase
import com.tools.countdown.ui.main.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class LaunchTest : TestBase() {
    @Test
    fun launchShowsTabsAndReachesFirstStartupStep() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        assertEquals(listOf("监控", "摄像", "便签", "我的"), (0 until 4).map { texts(activity.vb.tabContainer.getChildAt(it))[0] })
        // A new, signed-out user: the chain's first step is the guide dialog, offering sign-in.
        assertTrue(dialogTexts().contains("去登录"))
    }
}
