package com.tools.countdown.monitor

import android.app.Dialog
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.monitorfy.video.R
import com.tools.countdown.TestBase
import com.tools.countdown.bean.SceneBean
import com.tools.countdown.ui.main.activity.MainActivity
import com.tools.countdown.ui.monitor.activity.MonitorActivity
import com.tools.countdown.ui.monitor.fragment.MonitorFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import unnamed.*

abstract class PageBase : TestBase() {
    lateinit var a: MainActivity
    lateinit var f: MonitorFragment
    val api get() = RequestHelper.api()
    val dev get() = UserSession.deviceId()
    val fv get() = f.requireView()

    fun open() {
        // Marks the agreement, the tutorial and today's guide dialog as done, so none of them
        // covers the page.
        PreferenceStore.put("is_accept_agreement", true); PreferenceStore.put("IS_OPEN_TUTORIAL_PAGE", true)
        PreferenceStore.put("IS_TOUCH_GUIDE_DIALOG", java.time.LocalDate.now().toString())
        a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        f = a.supportFragmentManager.fragments.filterIsInstance<MonitorFragment>()[0]
        // The adapter fills only after backend calls, so wait for its first rows.
        waitUntil { f.adapter.data.isNotEmpty() }
    }

    // signed in; default scene: 2 cameras, 客厅: 1
    fun seed() = runBlocking {
        login()
        // The first listed scene is taken as the default. The new scene and three cameras follow,
        // two of them in the default scene.
        val d = api.requestScenes(mapOf("deviceId" to dev)).data!!.list[0].id
        val s = api.addScene(mapOf("deviceId" to dev, "name" to "客厅")).data!!.id
        listOf(d, d, s).forEach { api.addCamera(mapOf("cameraDeviceId" to "c", "cameraUserId" to "u", "deviceId" to dev, "sceneId" to it)) }
        d to s
    }

    fun types() = f.adapter.data.map { it.itemType }
    fun names() = f.adapter.data.mapNotNull { it.cameraBean?.name }
    fun row(v: RecyclerView, i: Int) = v.findViewHolderForAdapterPosition(i)!!.itemView
    fun grid(i: Int) = row(fv.findViewById(R.id.rv_monitor), i)
    fun tap(v: View) { v.performClick(); idle() }
    fun dv(id: Int) = dialog()!!.findViewById<View>(id)
    fun type(s: String) { (dv(R.id.et_name) as EditText).setText(s); tap(dv(R.id.btn_confirm)) }
    // Server rows of kind k that belong to this device, so rows from other devices don't count.
    fun list(k: String) = state()["data"].asJsonObject[k].asJsonArray.map { it.asJsonObject }.filter { it["deviceId"].asString == dev }
    fun byId(k: String, id: Int) = list(k).firstOrNull { it["id"].asInt == id }
}

class MonitorPageTest : PageBase() {
    private lateinit var m: Dialog
    /**
     * The second text in the fragment's view is the scene header.
     */
    private fun head() = texts(fv)[1]
    /**
     * Opens the scene manager dialog by tapping the header and keeps it in m.
     */
    private fun mgr() { tap(fv.findViewById(R.id.tv_scene)); m = dialog()!! }
    private fun mt() = texts(m.window!!.decorView)
    private fun srow(i: Int) = row(m.findViewById(R.id.recycler_view), i)
    /**
     * Position 0 is the add tile, so position 1 is the first camera.
     */
    private fun cam1() = f.adapter.data[1].cameraBean!!

    @Test fun openSignedIn() {
        val d = seed().first; open()
        assertEquals("场景：默认 ▾", head())
        // The add tile, then the default scene's two cameras.
        assertEquals(listOf(1, 3, 3), types())
        val w = list("cameras").filter { it["sceneId"].asInt == d }.map { it["name"].asString }
        assertTrue(texts(fv).containsAll(w))
    }

    @Test fun openSignedOut() {
        open()
        assertEquals("场景：默认 ▾", head())
        // Signed out, the grid shows the add tile then a type-0 row, and the server holds one
        // default scene for this device.
        assertEquals(listOf(1, 0), types())
        assertEquals(1, list("scenes").single()["is_default"].asInt)
    }

    @Test fun tapCamera() {
        seed(); open()
        tap(grid(1))
        val i = shadowOf(a).nextStartedActivity
        assertEquals(MonitorActivity::class.java.name, i.component!!.className)
        // The camera reaches MonitorActivity as a string extra that contains its name.
        assertTrue(i.getStringExtra("camera")!!.contains(names()[0]))
    }

    @Test fun renameCamera() {
        seed(); open()
        val c = cam1()
        tap(grid(1).findViewById(R.id.iv_rename))
        // The rename dialog shows the current name and a length counter out of 10.
        assertTrue(dialogTexts().containsAll(listOf(c.name, "${c.name.length}/10")))
        // A blank name is rejected with a toast while the dialog stays open; the valid name that
        // follows updates both the grid and the server.
        type(" ")
        assertEquals("请输入设备名", toast())
        type("门口")
        waitUntil { names()[0] == "门口" }
        assertEquals("门口", byId("cameras", c.id)!!["name"].asString)
    }

    @Test fun deleteCamera() {
        seed(); open()
        val c = cam1()
        tap(grid(1).findViewById(R.id.iv_delete))
        assertTrue(dialogTexts().contains("确认要删除吗?"))
        tap(dv(R.id.btn_positive))
        // Goes from the add tile plus two cameras to the add tile plus one.
        waitUntil { types() == listOf(1, 3) }
        assertNull(byId("cameras", c.id))
    }

    @Test fun sceneManagerSelect() {
        seed(); open(); mgr()
        // The title counts the scenes, and each row counts its cameras.
        assertTrue(mt().containsAll(listOf("场景管理(2)", "默认(2)", "客厅(1)")))
        // A row is lit when its background fill is the highlight grey; only the current scene's
        // row is lit.
        fun lit(i: Int) = (srow(i).background as GradientDrawable).color!!.defaultColor == 0xFFECECEC.toInt()
        assertTrue(lit(0) && !lit(1))
        tap(srow(1))
        // Selecting the second scene loads its single camera and moves the highlight.
        waitUntil { names().size == 1 }
        assertEquals("场景：客厅 ▾", head())
        assertTrue(!lit(0) && lit(1))
    }

    @Test fun sceneRename() {
        val s = seed().second; open(); mgr()
        tap(srow(1).findViewById(R.id.iv_rename))
        // An empty name is refused with a toast.
        type("")
        assertEquals("场景名称不能为空", toast())
        // A five-character name is stored as its first four characters, both in the list and on
        // the server.
        type("大书房间啊")
        waitUntil { mt().contains("大书房间(1)") }
        assertEquals("大书房间", byId("scenes", s)!!["name"].asString)
    }

    @Test fun sceneDelete() {
        val s = seed().second; open(); mgr()
        tap(srow(1).findViewById(R.id.iv_delete))
        tap(dv(R.id.btn_positive))
        // The title count drops from 2 to 1 and the row is gone.
        waitUntil { mt().contains("场景管理(1)") }
        assertFalse(mt().contains("客厅(1)"))
        assertNull(byId("scenes", s))
    }

    @Test fun addSceneAfterRewardedVideo() {
        seed(); open(); mgr()
        // Even with ads on, the add flow still ends in a new scene with no cameras.
        AppConfigHolder.config.isAdEnabled = true
        tap(dv(R.id.ll_add_scene))
        type("卧室")
        waitUntil { mt().containsAll(listOf("场景管理(3)", "卧室(0)")) }
        assertTrue(list("scenes").any { it["name"].asString == "卧室" })
    }

    @Test fun sceneChoiceKeepsListedElseLastDefault() {
        val (d, s) = seed(); open()
        val vm = f.viewModel
        // A current scene that is still in the list is kept on reload.
        vm.currentSceneBean.value = vm.sceneBeanLive.value!!.list[1]
        vm.getSceneBean(); waitUntil { names().size == 1 }
        assertEquals(s, vm.currentSceneBean.value!!.id)
        // An id not in the list falls back to the default scene, with its two cameras.
        vm.currentSceneBean.value = SceneBean(-5)
        vm.getSceneBean(); waitUntil { names().size == 2 }
        assertEquals(d, vm.currentSceneBean.value!!.id)
    }

    @Test fun spanSizes() {
        login(); open()
        assertEquals(listOf(1, 2), types())
        // One row of each type, then a second camera: types 0, 1 and 2 take three spans each,
        // cameras one each.
        f.adapter.setList(listOf(0, 1, 2, 3, 3).map { MonitorItemWrapper(it, null) })
        val l = (fv.findViewById<RecyclerView>(R.id.rv_monitor).layoutManager as GridLayoutManager).spanSizeLookup
        assertEquals(listOf(3, 3, 3, 1, 1), (0..4).map { l.getSpanSize(it) })
    }

    @Test fun defaultSceneIcons() {
        seed(); open(); mgr()
        fun icons(i: Int) = listOf(R.id.iv_rename, R.id.iv_delete).map { srow(i).findViewById<View>(it).visibility }
        // The default scene hides rename and delete; other scenes show them.
        assertEquals(listOf(View.GONE, View.GONE), icons(0))
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), icons(1))
        val rv = m.findViewById<RecyclerView>(R.id.recycler_view)
        // Rebinding row 0's holder with a non-default scene must show the icons again, as a
        // recycled holder would.
        rv.adapter!!.bindViewHolder(rv.findViewHolderForAdapterPosition(0)!!, 1)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), icons(0))
    }
}
