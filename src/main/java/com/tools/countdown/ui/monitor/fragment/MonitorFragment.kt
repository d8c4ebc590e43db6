/*
 * Monitor tab: the current scene and a three-column grid of its cameras from MonitorViewModel. The
 * scene reloads on every resume and on the two refresh events. Grid actions open the viewer,
 * rename or delete and then reload, or launch VideoCaptureActivity to scan. A valid scan adds the
 * camera to the current scene through AddCameraViewModel, and a tips dialog then offers rename or
 * viewing.
 */
package com.tools.countdown.ui.monitor.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didichuxing.doraemonkit.util.ToastUtils
import com.google.zxing.client.android.Intents
import com.monitorfy.video.R
import com.tools.countdown.bean.CameraBean
import com.tools.countdown.event.AddCameraEvent
import com.tools.countdown.event.RefreshMonitorEvent
import com.tools.countdown.ui.monitor.activity.MonitorActivity
import com.tools.countdown.ui.monitor.activity.VideoCaptureActivity
import com.tools.countdown.ui.monitor.adapter.MonitorAdapter
import com.tools.countdown.ui.monitor.viewmodel.AddCameraViewModel
import com.tools.countdown.ui.monitor.viewmodel.MonitorViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import unnamed.EventBusHolder
import unnamed.MonitorDialogs
import unnamed.MonitorListener

/**
 * 监控页：当前场景、摄像头网格、扫码添加
 */
class MonitorFragment : Fragment() {
    lateinit var viewModel: MonitorViewModel
    lateinit var adapter: MonitorAdapter
    /**
     * Lazy, so AddCameraViewModel is created only when the first scan result arrives.
     */
    val addCameraViewModel by lazy { ViewModelProvider(this)[AddCameraViewModel::class.java] }

    /**
     * Registered during construction, because a result launcher must exist before the fragment is
     * created. Only RESULT_OK is handled, so a cancelled scan is ignored.
     */
    private val scanLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) onScanResult(it.data?.getStringExtra(Intents.Scan.RESULT))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_monitor, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this)[MonitorViewModel::class.java]
        adapter = MonitorAdapter(viewModel, object : MonitorListener {
            override fun onItemClick(c: CameraBean) {
                // Nothing opens until a scene has loaded.
                MonitorActivity.start(requireActivity(), c, viewModel.currentSceneBean.value ?: return)
            }

            override fun onRenameClick(c: CameraBean) {
                viewModel.renameDevice(requireActivity(), c) { viewModel.getSceneBean() }
            }

            override fun onDeleteClick(c: CameraBean) {
                viewModel.delete(requireActivity(), c) { viewModel.getSceneBean() }
            }

            override fun onAddClick() {
                scanLauncher.launch(Intent(requireContext(), VideoCaptureActivity::class.java))
            }
        })
        val rv = view.findViewById<RecyclerView>(R.id.rv_monitor)
        rv.layoutManager = GridLayoutManager(requireContext(), 3).also {
            // The adapter decides how many of the 3 columns each row spans.
            it.spanSizeLookup = adapter.createSpanSizeLookup(3)
        }
        rv.adapter = adapter
        val tvScene = view.findViewById<TextView>(R.id.tv_scene)
        tvScene.setOnClickListener { MonitorDialogs.showSceneManagerDialog(requireActivity(), viewModel) }
        viewModel.currentSceneBean.observe(viewLifecycleOwner) { tvScene.text = "场景：${it.name} ▾" }
        viewModel.menuItems.observe(viewLifecycleOwner) { adapter.setList(it) }
        // Paired with the unregister in onDestroyView, so events arrive only while the view
        // exists.
        EventBusHolder.default.register(this)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the grid after returning from the viewer or the
        // scanner.
        viewModel.getSceneBean()
    }

    override fun onDestroyView() {
        EventBusHolder.default.unregister(this)
        super.onDestroyView()
    }

    /** The scanned text is the pairing QR's JSON: the camera phone's device id and user id. */
    fun onScanResult(text: String?) {
        // A camera must go into a scene, so the result is dropped while none is loaded.
        val scene = viewModel.currentSceneBean.value ?: return
        // runCatching turns a parse failure of null or non-JSON text into null.
        val json = runCatching { JSONObject(text ?: "") }.getOrNull()
        // For example, JSON with SCAN_DEVICE_ID and SCAN_USER_ID passes, while plain text fails to
        // parse and shows the invalid-QR toast. Only the device id key is checked.
        if (json == null || !json.has("SCAN_DEVICE_ID")) {
            ToastUtils.showShort("无效的二维码")
            return
        }
        addCameraViewModel.addCamera(json.optString("SCAN_DEVICE_ID"), json.optString("SCAN_USER_ID"), scene) {
            // The fragment may be detached by the time the add finishes; activity is then null and
            // no dialog is shown.
            val act = activity ?: return@addCamera
            // The negative button calls rename, and the positive one opens the viewer for this
            // scene through toMonitor.
            MonitorDialogs.showTipsDialog(
                act, title = "添加成功", content = "摄像头已添加到「${scene.name}」",
                negativeText = "重命名", positiveText = "去查看",
                onCancel = { addCameraViewModel.rename(act) }
            ) { addCameraViewModel.toMonitor(act, scene) }
        }
    }

    /**
     * Both handlers run on the main thread and only reload the current scene.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddCamera(event: AddCameraEvent) = viewModel.getSceneBean()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshMonitor(event: RefreshMonitorEvent) = viewModel.getSceneBean()
}
