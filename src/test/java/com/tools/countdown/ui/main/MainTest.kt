/*
 * Drives MainActivity's startup chain and tab bar under Robolectric, with SQAdManager calls routed
 * to the nested Ad class, which records into the companion's ads list. @Before clears that list
 * and noReward because companion state outlives each test instance. At startup a guide dialog
 * comes first, closed by iv_close or btn_action. Then comes an agreement dialog; its btn_agree
 * stores is_accept_agreement, registers a BatteryReceiver and starts TutorialActivity. Preferences
 * seeded through put() let a test begin part-way through: today's date under IS_TOUCH_GUIDE_DIALOG
 * skips the guide, and is_accept_agreement true skips the agreement.
 */
package com.tools.countdown.ui.main

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.didichuxing.doraemonkit.util.TimeUtils
import com.jallenia.ad.SQAdManager
import com.jallenia.base.base.CenterInfoBean
import com.monitorfy.video.R
import com.tools.countdown.TestBase
import com.tools.countdown.service.BatteryReceiver
import com.tools.countdown.ui.login.activity.DurationPackageActivity
import com.tools.countdown.ui.login.activity.SmsLoginActivity
import com.tools.countdown.ui.main.activity.MainActivity
import com.tools.countdown.ui.monitor.activity.CameraActivity
import com.tools.countdown.ui.monitor.activity.TutorialActivity
import java.time.Duration
import java.util.Date
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import unnamed.PreferenceStore
import unnamed.UserSession

@Config(shadows = [MainTest.Ad::class], instrumentedPackages = ["com.jallenia.ad"])
class MainTest : TestBase() {
    /** Records the ad stand-in's interstitials ("i") and feed-ad tags; fails rewarded videos when [noReward]. */
    @Implements(SQAdManager::class)
    class Ad {
        @Implementation fun showInterstitial(a: Activity) { ads += "i" }
        /**
         * Only the "main" tag is recorded, so ads shows main-page feed loads and interstitials
         * only.
         */
        @Implementation fun loadFeedAd(a: Activity, c: ViewGroup, t: String) { if (t == "main") ads += t }
        /**
         * With noReward only the error callback runs; otherwise the reward callback runs, then the
         * close callback, in that order.
         */
        @Implementation fun showRewardVideo(a: Activity, r: () -> Unit, e: () -> Unit, c: () -> Unit) { if (noReward) e() else { r(); c() } }
    }
    companion object { val ads = mutableListOf<String>(); var noReward = false }

    /**
     * Same yyyy-MM-dd format the app is expected to store for the guide, as compared in
     * guideRewardStoresTodayAndMovesOn.
     */
    private val today = TimeUtils.date2String(Date(), "yyyy-MM-dd")
    private val later = "IS_OPEN_TUTORIAL_PAGE" to true
    private fun put(vararg p: Pair<String, Any>) = p.forEach { PreferenceStore.put(it.first, it.second) }
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }
    /**
     * nextStartedActivity removes the intent it returns, so each call consumes one started
     * activity, and null means none is left.
     */
    private fun Activity.next() = shadowOf(this).nextStartedActivity?.component?.className
    private fun click(id: Int) = dialog()!!.findViewById<View>(id).performClick().also { idle() }
    private fun MainActivity.tab(i: Int) = vb.tabContainer.getChildAt(i)
    private fun MainActivity.go(i: Int) = tab(i).performClick().also { idle() }
    /**
     * Counts BatteryReceiver registrations on the application, so 0 and 1 track registering on
     * consent and unregistering on destroy.
     */
    private fun batt() = shadowOf(getApplication()).registeredReceivers.count { it.broadcastReceiver is BatteryReceiver }
    /**
     * Advances the main looper clock by ms and runs every task that becomes due, which drives
     * countdowns and the back-press window.
     */
    private fun clock(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Before fun clear() { ads.clear(); noReward = false }

    @Test fun chainRunsGuidePrivacyBatteryTutorialInOrderThenRelaunch() {
        val c = start()
        assertEquals(0, batt())
        click(R.id.iv_close)
        // Closing the guide shows an interstitial, then loads the main feed, in that order; the
        // receiver waits for consent.
        assertEquals(listOf("i", "main"), ads)
        assertEquals(0, batt())
        click(R.id.btn_agree)
        assertEquals(true, PreferenceStore.get("is_accept_agreement", false))
        assertEquals(1, batt())
        assertEquals(TutorialActivity::class.java.name, c.get().next())
        // Level 40 on scale 50 must yield 80, so the receiver stores a percentage: 40 * 100 / 50 =
        // 80.
        getApplication().sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 40).putExtra("scale", 50))
        idle()
        assertEquals(80, BatteryReceiver.level)
        c.destroy()
        assertEquals(0, batt())
        ads.clear()
        // On relaunch consent is already stored, so an interstitial comes at start. The guide
        // appears again because closing it stored no date, and closing it adds only another
        // interstitial. The receiver is registered once and no activity is started.
        val b = start().get()
        assertEquals(listOf("i"), ads)
        click(R.id.iv_close)
        assertEquals(listOf("i", "i"), ads)
        assertEquals(1, batt())
        assertNull(b.next())
    }

    @Test fun guideSkippedWhenDoneTodayOrVip() {
        // With today's guide date, the main feed loads at once and the interstitial waits until
        // the agreement is accepted.
        put("IS_TOUCH_GUIDE_DIALOG" to today, later)
        start()
        assertEquals(listOf("main"), ads)
        click(R.id.btn_agree)
        assertEquals(listOf("main", "i"), ads)
        ads.clear()
        put("IS_TOUCH_GUIDE_DIALOG" to "")
        // The guide date is cleared here, yet a VIP sees no guide, no dialog and no ads.
        UserSession.saveUserInfo(CenterInfoBean(vip = true))
        start()
        assertEquals(listOf<String>(), ads)
        assertNull(dialog())
    }

    @Test fun guideRewardStoresTodayAndMovesOn() {
        val u = login("13800000301")
        start()
        // btn_action while signed in plays a rewarded video; on success today's date is stored and
        // the chain continues with the same ads as closing.
        click(R.id.btn_action)
        assertEquals(today, PreferenceStore.get("IS_TOUCH_GUIDE_DIALOG", ""))
        assertEquals(listOf("i", "main"), ads)
        waitUntil("reward claimed") { UserSession.isRewardClaimed() }
        val user = state()["data"].asJsonObject["users"].asJsonArray.map { it.asJsonObject }.first { it["userId"].asString == u.userId }
        // One reward claim gives 600 seconds of duration and marks rewardClaimed on the user's
        // record in state().
        assertEquals(600, user["duration"].asInt)
        assertTrue(user["rewardClaimed"].asBoolean)
    }

    @Test fun guideRewardFailureStillMovesOn() {
        login("13800000303")
        noReward = true
        start()
        click(R.id.btn_action)
        // A failed reward stores no date, yet the chain still reaches the agreement dialog and
        // registers the receiver.
        assertEquals("", PreferenceStore.get("IS_TOUCH_GUIDE_DIALOG", ""))
        click(R.id.btn_agree)
        assertEquals(1, batt())
    }

    @Test fun guideSignedOutOpensSmsLoginAndMovesOn() {
        val a = start().get()
        assertEquals(listOf("监控", "摄像", "便签", "我的"), (0..3).map { texts(a.tab(it))[0] })
        // When signed out, the guide's status reads 去登录 and btn_action opens SmsLoginActivity.
        assertEquals("去登录", dialog()!!.findViewById<TextView>(R.id.tv_status).text)
        click(R.id.btn_action)
        assertEquals(SmsLoginActivity::class.java.name, a.next())
        assertEquals(listOf("i", "main"), ads)
    }

    @Test fun guideWithAdsCountsDownThenShowsClose() {
        // Turns ads on so the guide hides iv_close behind a countdown; each clock(1000) lowers the
        // label 2, 1, 0, and after the third tick the close button shows and the countdown hides.
        unnamed.AppConfigHolder.config.isAdEnabled = true
        start()
        val d = dialog()!!
        val t = d.findViewById<TextView>(R.id.tv_countdown)
        val x = d.findViewById<View>(R.id.iv_close)
        assertEquals(View.GONE, x.visibility)
        assertEquals(listOf("2", "1", "0"), (1..3).map { clock(1000); t.text.toString() })
        assertEquals(View.VISIBLE, x.visibility)
        assertEquals(View.GONE, t.visibility)
    }

    @Test fun tabsSwitchPagerRecolourAndShowOneAdPerPageAfterConsent() {
        put("IS_TOUCH_GUIDE_DIALOG" to today, later)
        val a = start().get()
        // Before consent, changing tab records only the main feed, with no interstitial.
        a.go(2)
        assertEquals(listOf("main"), ads)
        click(R.id.btn_agree)
        ads.clear()
        // Two rounds over tabs 3, 0 and 2 yield exactly two interstitials in total, and the pager
        // item follows the tab index each time.
        for (i in listOf(3, 0, 2, 3, 0, 2)) {
            a.go(i)
            assertEquals(i, a.vb.viewPager.currentItem)
            // The selected tab's label is 0xFF131415 and every other label is 0xFF999990.
            for (j in 0..3) assertEquals(if (i == j) 0xFF131415.toInt() else 0xFF999990.toInt(),
                a.tab(j).findViewById<TextView>(com.jallenia.tools.R.id.tv_des).currentTextColor)
        }
        assertEquals(listOf("i", "i"), ads)
    }

    @Test fun backFromBackgroundRearmsPagesZeroToTwo() {
        put("is_accept_agreement" to true, "IS_TOUCH_GUIDE_DIALOG" to today, later)
        val c = start()
        val a = c.get()
        a.go(3)
        ads.clear()
        // One trip to the background and back.
        val away = { c.pause().stop(); c.restart().resume(); idle() }
        away()
        assertEquals(listOf<String>(), ads)
        a.go(0)
        away()
        // Returning while on tab 3 showed nothing, but after moving to tab 0 and going away again,
        // ads holds two interstitials.
        assertEquals(listOf("i", "i"), ads)
    }

    @Test fun cameraTabByAccountAndDuration() {
        put("is_accept_agreement" to true, "IS_TOUCH_GUIDE_DIALOG" to today, later)
        val a = start().get()
        a.go(1)
        // Signed out, the camera tab opens DurationPackageActivity instead of the camera.
        assertEquals(DurationPackageActivity::class.java.name, a.next())
        login("13800000302")
        a.go(1)
        // Signed in with zero duration, the tab shows a 时长不足 dialog; its confirm credits 600
        // seconds, after which the tab opens CameraActivity.
        waitUntil("insufficient dialog") { dialog()?.let { dialogTexts().contains("时长不足") } == true }
        click(R.id.btn_confirm)
        waitUntil("duration credited") { UserSession.duration() == 600 }
        a.go(1)
        waitUntil("camera") { a.next() == CameraActivity::class.java.name }
    }

    @Test fun backTwiceWithin2sFinishes() {
        put("is_accept_agreement" to true, "IS_TOUCH_GUIDE_DIALOG" to today, later)
        val a = start().get()
        a.onBackPressed()
        idle()
        assertEquals("再按一次退出应用", toast())
        // 2001 ms is just past the 2-second window, so the next press only repeats the warning; a
        // press 1999 ms after that finishes the activity.
        clock(2001)
        a.onBackPressed()
        assertFalse(a.isFinishing)
        clock(1999)
        a.onBackPressed()
        assertTrue(a.isFinishing)
    }
}
