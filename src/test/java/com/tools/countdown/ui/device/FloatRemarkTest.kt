/*
 * Checks the remark overlay driven from MainActivity's third tab: the test reaches a
 * DeviceFragment, toggles its enabled switch or edits a remark field, then reads the floating
 * window back through FloatWindowManager. ShadowSettings.setCanDrawOverlays is set before opening,
 * and it decides whether the switch shows the window or asks for permission. The helpers always
 * query whichever DeviceFragment currently has a view, so they stay valid across recreate and
 * reopen. The @After hook disables remarks and refreshes the window, so a test that leaves the
 * overlay on does not leak into the next one.
 */
package com.tools.countdown.ui.device

import android.provider.Settings
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Switch
import com.monitorfy.video.R
import com.tools.countdown.App
import com.tools.countdown.TestBase
import com.tools.countdown.ui.device.fragment.DeviceFragment
import com.tools.countdown.ui.main.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric.buildActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSettings
import unnamed.FloatWindowManager
import unnamed.RemarkDefaults
import unnamed.RemarkStorage

class FloatRemarkTest : TestBase() {
    /**
     * A getter, so each use calls getInstance() again instead of holding one instance for the
     * whole test.
     */
    private val fw get() = FloatWindowManager.getInstance()
    /**
     * Returns null both when there is no view and when the view exists but is detached, so
     * assertNull(win()) also covers a window that was removed.
     */
    private fun win() = fw.view?.takeIf { it.isAttachedToWindow }?.let { texts(it) }
    private fun sw(c: ActivityController<MainActivity>) = frag(c).requireView().findViewById<Switch>(R.id.sw_enabled)
    /**
     * Casts every child of ll_remarks to EditText; any other child type would throw
     * ClassCastException.
     */
    private fun edits(c: ActivityController<MainActivity>) = frag(c).requireView().findViewById<LinearLayout>(R.id.ll_remarks)
        .let { l -> (0 until l.childCount).map { l.getChildAt(it) as EditText } }
    /**
     * Picks the first DeviceFragment that has a view, skipping instances without one; first{}
     * throws NoSuchElementException if none qualifies.
     */
    private fun frag(c: ActivityController<MainActivity>) =
        c.get().supportFragmentManager.fragments.filterIsInstance<DeviceFragment>().first { it.view != null }

    /**
     * Idles before and after the tab click, so the tab's fragment and its views exist before the
     * helpers look them up.
     */
    private fun open() = buildActivity(MainActivity::class.java).setup().also {
        idle(); it.get().vb.tabContainer.getChildAt(2).performClick(); idle()
    }

    @After
    fun off() { RemarkStorage.setRemarkEnabled(false); fw.refresh() }

    @Test
    fun tabShowsSwitchOffAndDefaultRemarks() {
        val c = open()
        assertFalse(sw(c).isChecked)
        // Compares the whole list, so both the order and the count of remark fields must match the
        // defaults.
        assertEquals(RemarkDefaults.defaultRemarks(), edits(c).map { it.text.toString() })
    }

    @Test
    fun switchShowsWindowSurvivesRecreateAndOffRemovesIt() {
        ShadowSettings.setCanDrawOverlays(true)
        var c = open()
        sw(c).performClick(); idle()
        assertEquals(RemarkDefaults.defaultRemarks(), win())
        // The switch still reads as checked on the recreated activity, which shows the enabled
        // state outlives the activity instance.
        c = c.recreate().also { idle() }
        assertTrue(sw(c).isChecked)
        sw(c).performClick(); idle()
        assertNull(win())
        assertFalse(RemarkStorage.isRemarkEnabled())
    }

    @Test
    fun switchWithoutPermissionAsksForItAndShowsOnceGranted() {
        ShadowSettings.setCanDrawOverlays(false)
        val c = open()
        sw(c).performClick(); idle()
        // Reads the intent from the application's shadow, where the permission request is expected
        // to be recorded.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            shadowOf(App.instance).nextStartedActivity.action)
        assertNull(win())
        // Grants permission while the activity is stopped, as if the user came back from settings;
        // on resume the window must appear without another switch click.
        c.pause().stop()
        ShadowSettings.setCanDrawOverlays(true)
        c.restart().resume(); idle()
        assertEquals(RemarkDefaults.defaultRemarks(), win())
    }

    @Test
    fun freshStartWithRemarksEnabledShowsWindow() {
        ShadowSettings.setCanDrawOverlays(true)
        RemarkStorage.setRemarkEnabled(true)
        // A null view confirms nothing is shown yet, so a window after setup can only come from
        // the startup path.
        assertNull(fw.view)
        buildActivity(MainActivity::class.java).setup(); idle()
        assertEquals(RemarkDefaults.defaultRemarks(), win())
    }

    @Test
    fun editedRemarkIsStoredShownAtOnceAndSurvivesRestart() {
        ShadowSettings.setCanDrawOverlays(true)
        val c = open()
        sw(c).performClick()
        // IME_ACTION_DONE is what commits the edit; the window's second entry must change without
        // reopening anything.
        edits(c)[1].run { setText("喂猫"); onEditorAction(EditorInfo.IME_ACTION_DONE) }; idle()
        assertEquals("喂猫", win()!![1])
        // After destroy and a fresh open, both the field and the window still hold the edited
        // value, so it was persisted rather than kept in memory.
        c.pause().stop().destroy()
        assertEquals("喂猫", edits(open())[1].text.toString())
        assertEquals("喂猫", win()!![1])
    }
}
