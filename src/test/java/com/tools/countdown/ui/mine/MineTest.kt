/*
 * Covers the 我的 tab, SMS login and the duration package screen. main() seeds consent, today's
 * guide date and the tutorial flag before setup, so startup shows no dialogs, then selects tab 3.
 * user() looks up a backend record by phone in state(), letting tests compare what the UI did with
 * what was stored. pkg() waits until the package list holds three items and idles, so the
 * RecyclerView rows exist before row() reads them.
 */
package com.tools.countdown.ui.mine

import android.content.ClipboardManager
import android.graphics.Color
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.TextView
import com.didichuxing.doraemonkit.util.TimeUtils
import com.monitorfy.video.R
import com.tools.countdown.TestBase
import com.tools.countdown.ui.login.activity.DurationPackageActivity
import com.tools.countdown.ui.login.activity.SmsLoginActivity
import com.tools.countdown.ui.main.activity.MainActivity
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import unnamed.PreferenceStore
import unnamed.RequestHelper
import unnamed.UserSession

class MineTest : TestBase() {
    private fun main() = Robolectric.buildActivity(MainActivity::class.java).also {
        // Stored before setup() because startup reads these keys.
        PreferenceStore.put("is_accept_agreement", true)
        PreferenceStore.put("IS_TOUCH_GUIDE_DIALOG", TimeUtils.date2String(Date(), "yyyy-MM-dd"))
        PreferenceStore.put("IS_OPEN_TUTORIAL_PAGE", true)
        it.setup(); idle()
        it.get().vb.tabContainer.getChildAt(3).performClick(); idle()
    }

    /**
     * first{} throws NoSuchElementException if no user has that phone.
     */
    private fun user(phone: String) = state()["data"].asJsonObject["users"].asJsonArray.map { it.asJsonObject }.first { it["phone"].asString == phone }

    @Test
    fun minePage() {
        val c = main(); val a = c.get()
        val u = a.findViewById<TextView>(R.id.tv_user)
        assertEquals("登录", u.text.toString())
        // Signed out, the label reads 登录 and the duration is hidden; tapping the label opens
        // SmsLoginActivity.
        assertEquals(View.GONE, a.findViewById<View>(R.id.tv_duration).visibility)
        u.performClick()
        assertEquals(SmsLoginActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        a.findViewById<View>(R.id.tv_package).performClick()
        assertEquals(DurationPackageActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        a.findViewById<View>(R.id.tv_contact).performClick()
        // The contact dialog's commit copies the number to the clipboard, toasts 复制成功 and closes
        // itself.
        dialog()!!.findViewById<View>(R.id.bt_commit).performClick()
        assertEquals("1234567890", (a.getSystemService(ClipboardManager::class.java)).primaryClip!!.getItemAt(0).text)
        assertEquals("复制成功", toast()); assertNull(dialog())
        val id = login("13900000008").userId
        runBlocking { RequestHelper.api().claimReward(mapOf("userId" to id)) }
        // The reward is claimed directly through the API, so pause and resume are what make the
        // page reload user info. The 600 seconds show as 600 / 60 = 10 minutes.
        c.pause().resume()
        val d = a.findViewById<TextView>(R.id.tv_duration)
        waitUntil { d.text.toString() == "剩余时长：10分钟" }
        assertEquals("13900000008", u.text.toString()); assertEquals(View.VISIBLE, d.visibility)
        // Once signed in, tapping the label starts nothing.
        u.performClick(); assertNull(shadowOf(a).nextStartedActivity)
    }

    @Test
    fun smsLogin() {
        val a = Robolectric.buildActivity(SmsLoginActivity::class.java).setup().get()
        // No code entered, so login fails with 验证码错误 and the activity stays open and signed out.
        a.vb.etPhone.setText("13900000018"); a.vb.btnLogin.performClick()
        waitUntil { toast() == "验证码错误" }
        assertFalse(UserSession.isLoggedIn()); assertFalse(a.isFinishing)
        a.vb.etCode.setText("1234"); a.vb.btnLogin.performClick()
        waitUntil { a.isFinishing }
        assertTrue(UserSession.isLoggedIn()); assertEquals("13900000018", UserSession.phone())
        // The session's login type, userId and deviceId must match the stored user created by this
        // login.
        assertEquals(1, UserSession.getLoginType())
        val u = user("13900000018")
        assertEquals(u["userId"].asString, UserSession.userId()); assertEquals(u["deviceId"].asString, UserSession.deviceId())
    }

    private fun pkg(): DurationPackageActivity = Robolectric.buildActivity(DurationPackageActivity::class.java).setup().get()
        .also { a -> waitUntil { a.packageAdapter.data.size == 3 }; idle() }

    /**
     * findViewHolderForAdapterPosition returns null for a row not laid out, and the !! then
     * throws.
     */
    private fun DurationPackageActivity.row(rv: Int, i: Int) =
        findViewById<androidx.recyclerview.widget.RecyclerView>(rv).findViewHolderForAdapterPosition(i)!!.itemView
    private fun View.t(id: Int) = findViewById<TextView>(id)

    @Test
    fun packagesPage() {
        val id = login("13900000028").userId
        val a = pkg()
        val r0 = a.row(R.id.rv_package, 0)
        assertEquals("￥6", r0.t(R.id.tv_price).text.toString())
        val f = r0.t(R.id.tv_bottom_title).text as Spanned
        // Price 6 shows as ￥6, and the original price 12 carries a strikethrough span over both of
        // its characters.
        assertEquals("12", f.toString()); assertEquals(1, f.getSpans(0, 2, StrikethroughSpan::class.java).size)
        assertEquals(listOf("月度会员", "年度会员"), a.vipAdapter.data.map { it.title })
        assertEquals(3, a.equityAdapter.data.size)
        // The first package (id 1) starts selected; tapping row 1 moves the selection to id 2.
        assertEquals(1, a.selected!!.id)
        a.row(R.id.rv_package, 1).performClick(); idle()
        assertEquals(2, a.selected!!.id)
        a.vb.btnBuy.performClick()
        // Buying without a completed payment toasts 支付未完成 and leaves the stored duration at 0.
        assertEquals("支付未完成", toast())
        assertEquals(0, user("13900000028")["duration"].asInt)
    }

    @Test
    fun selectionRules() {
        val a = pkg()
        fun col(rv: Int, i: Int) = a.row(rv, i).t(R.id.tv_price).currentTextColor
        fun pkgs() = (0..2).map { col(R.id.rv_package, it) }
        fun vips() = (0..1).map { col(R.id.rv_vip, it) }
        val on = Color.parseColor("#FFFAD783"); val off = Color.parseColor("#FF979081")
        val von = Color.parseColor("#FFFF5400"); val voff = Color.parseColor("#80FFFFFF")
        assertEquals(listOf(on, off, off), pkgs()); assertEquals(listOf(voff, voff), vips())
        a.row(R.id.rv_package, 2).performClick(); idle()
        assertEquals(listOf(off, off, on), pkgs())
        a.row(R.id.rv_vip, 1).performClick(); idle()
        // Package and VIP selections exclude each other: picking VIP row 1 (id 12) clears every
        // package highlight, and picking package row 0 clears the VIP highlight and selects id 1
        // again.
        assertEquals(listOf(voff, von), vips()); assertEquals(listOf(off, off, off), pkgs())
        assertEquals(12, a.selected!!.id)
        a.row(R.id.rv_package, 0).performClick(); idle()
        assertEquals(listOf(on, off, off), pkgs()); assertEquals(listOf(voff, voff), vips())
        assertEquals(1, a.selected!!.id)
    }
}
