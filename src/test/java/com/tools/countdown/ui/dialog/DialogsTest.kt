/*
 * Exercises each MonitorDialogs factory on a plain FragmentActivity. The tests check the texts
 * shown (or the defaults used when arguments are null or empty), the window layout, which button
 * dismisses the dialog and which callback runs. Every callback appends to the shared calls list,
 * so the final assertion in each test checks both which callbacks fired and in what order. v, t
 * and tap always act on the dialog returned by dialog(), and tap idles after clicking, so the
 * dismissal has already happened by the time assertNull(dialog()) runs.
 */
package com.tools.countdown.ui.dialog

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.allen.library.shape.ShapeTextView
import com.monitorfy.video.R
import com.tools.countdown.TestBase
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import unnamed.MonitorDialogs as M

class DialogsTest : TestBase() {
    /**
     * Lazy, so one activity is created on first use and reused for every dialog in that test.
     */
    private val a: FragmentActivity by lazy { Robolectric.buildActivity(FragmentActivity::class.java).setup().get() }
    private val calls = mutableListOf<Any>()
    private fun v(id: Int) = dialog()!!.findViewById<View>(id)
    private fun t(id: Int) = (v(id) as TextView).text.toString()
    private fun tap(id: Int) { v(id).performClick(); idle() }

    @Test
    fun permissionTipsAndDenied() {
        val d = M.showPermissionTipsDialog(a, "相机权限", "用于拍摄")
        assertEquals(listOf("相机权限", "用于拍摄"), dialogTexts())
        val p = d.window!!.attributes
        // The window is pinned to the top, with a width of the screen width minus 60 pixels.
        assertEquals(Gravity.TOP, p.gravity); assertEquals(a.resources.displayMetrics.widthPixels - 60, p.width)
        d.dismiss()
        // A null title and an empty content both fall back to the defaults checked on the next
        // assertion.
        M.showPermissionTipsDialog(a, null, "")
        assertEquals(listOf("权限说明", "需要该权限以使用相关功能"), dialogTexts())
        M.showRequestDeniedDialog(a, "标题", "内容", "左", "右", { calls += "L" }) { calls += "R" }
        assertEquals(listOf("标题", "内容", "左", "右"), dialogTexts())
        // Cancel runs the left callback ("L") and dismisses; the right callback comes from the
        // later dialog's agree button, giving the final list L, R.
        tap(R.id.btn_cancel); assertNull(dialog())
        M.showRequestDeniedDialog(a) { calls += "R" }
        assertEquals(listOf("温馨提示", "权限被拒绝，相关功能无法使用，请前往设置开启权限", "取消", "去设置"), dialogTexts())
        tap(R.id.btn_agree); assertNull(dialog())
        assertEquals(listOf("L", "R"), calls)
    }

    @Test
    fun screenOffAndTips() {
        // Each button gets a fresh dialog and every button dismisses it, yet only btn_confirm
        // reaches the callback, as the following assertion shows.
        for (b in listOf(R.id.btn_cancel, R.id.btn_secondary, R.id.btn_confirm)) {
            M.showScreenOffDialog(a) { calls += b }; tap(b); assertNull(dialog())
        }
        assertEquals(listOf<Any>(R.id.btn_confirm), calls)
        // When both plain and spannable content are passed, the spannable "富文本" is what appears.
        M.showTipsDialog(a, "T", "文字", SpannableStringBuilder("富文本"), "否", "是", { calls += "N" }) { calls += "P" }
        assertEquals(listOf("T", "富文本", "否", "是"), dialogTexts())
        tap(R.id.btn_negative); assertNull(dialog())
        // Empty content keeps tv_content visible, while omitting content entirely (two lines
        // below) hides it, so "" and the default behave differently.
        M.showTipsDialog(a, content = "") { calls += "P" }
        assertEquals(View.VISIBLE, v(R.id.tv_content).visibility)
        tap(R.id.btn_positive); assertNull(dialog())
        M.showTipsDialog(a) {}
        assertEquals(View.GONE, v(R.id.tv_content).visibility)
        assertEquals(listOf(R.id.btn_confirm, "N", "P"), calls)
    }

    @Test
    fun suggest() {
        val ids = listOf(R.id.option_one, R.id.option_two, R.id.option_three)
        fun cols() = ids.map { (v(it) as ShapeTextView).currentTextColor }
        val w = Color.WHITE; val g = Color.parseColor("#FF666666")
        // The callback records the chosen index together with the colours at that moment; the
        // selected option is white and the others grey, starting from index 1.
        M.showSuggestDialog(a, 1) { calls.add(it); calls.add(cols()) }
        assertEquals(listOf(g, w, g), cols())
        tap(R.id.option_three); assertNull(dialog())
        // Tapping the third option passes index 2, and its colour has already switched before the
        // callback runs.
        assertEquals(listOf(2, listOf(g, g, w)), calls)
        M.showSuggestDialog(a, 0) { calls += it }
        // Tapping the cl root dismisses without calling back, so calls stays at two entries.
        tap(R.id.cl); assertNull(dialog()); assertEquals(2, calls.size)
    }

    @Test
    fun renameAndQr() {
        M.showRenameDialog(a, "改名", "abc") { calls += it }
        assertEquals("3/10", t(R.id.tv_count))
        val e = v(R.id.et_name) as TextView
        // Four spaces count as 4, so the counter uses the untrimmed length, e.g. "abc" gives 3/10.
        e.text = "    "; assertEquals("4/10", t(R.id.tv_count))
        tap(R.id.btn_confirm)
        // Blank input toasts and keeps the dialog open; the next input "  客厅 " is delivered
        // trimmed as "客厅".
        assertEquals("输入为空", toast()); assertNotNull(dialog())
        e.text = "  客厅 "; tap(R.id.btn_confirm); assertNull(dialog())
        // With showError false, an empty name dismisses the dialog and delivers "" instead of
        // toasting.
        M.showRenameDialog(a, currentName = "", showError = false) { calls += it }
        tap(R.id.btn_confirm); assertNull(dialog())
        assertEquals(listOf("客厅", ""), calls)
        M.showQrCodeDialog(a)
        assertTrue((v(R.id.barcode_scanner) as ImageView).drawable is BitmapDrawable)
        tap(R.id.close_button); assertNull(dialog())
    }
}
