/*
 * Viewer for one camera. start passes the CameraBean and SceneBean as Gson JSON extras, and
 * initView parses them back to fill the name and scene texts. Remaining time comes first from
 * getUserInfo and then from videoDurationLiveData after a rewarded video.
 */
package com.tools.countdown.ui.monitor.activity

import android.app.Activity
import android.content.Intent
import com.google.gson.Gson
import com.jallenia.base.base.BaseActivity
import com.monitorfy.video.R
import com.tools.countdown.bean.CameraBean
import com.tools.countdown.bean.SceneBean
import com.tools.countdown.databinding.ActivityMonitorBinding
import com.tools.countdown.ui.main.viewmodel.durationText
import com.tools.countdown.ui.monitor.viewmodel.MonitorViewModel

/**
 * 观看一个摄像头：名称、场景、剩余时长、看视频领时长
 */
class MonitorActivity : BaseActivity<MonitorViewModel, ActivityMonitorBinding>() {
    lateinit var camera: CameraBean
    lateinit var scene: SceneBean

    override fun getLayoutId(): Int = R.layout.activity_monitor

    override fun initView() {
        // A missing extra reaches fromJson as null, which returns null, so a default CameraBean is
        // used instead of failing.
        camera = Gson().fromJson(intent.getStringExtra(EXTRA_CAMERA), CameraBean::class.java) ?: CameraBean()
        scene = Gson().fromJson(intent.getStringExtra(EXTRA_SCENE), SceneBean::class.java) ?: SceneBean()
        vb.tvCameraName.text = camera.name
        vb.tvSceneName.text = "场景：${scene.name}"
        vb.btnVideo.setOnClickListener {
            showRewardVideo(onSuccess = { viewModel.seeVideoDuration() })
        }
        viewModel.getUserInfo { vb.tvDuration.text = durationText(it.duration) }
    }

    override fun initDataObserver() {
        // Same formatting as the initial fetch, so later updates replace that text in place.
        viewModel.videoDurationLiveData.observe(this) { vb.tvDuration.text = durationText(it) }
    }

    override fun onPause() {
        super.onPause()
        if (isFinishing) viewModel.reportCameraDuration()
    }

    companion object {
        /**
         * These keys are shared by start and initView; changing one side breaks the round trip.
         */
        private const val EXTRA_CAMERA = "camera"
        private const val EXTRA_SCENE = "scene"

        fun start(activity: Activity, camera: CameraBean, scene: SceneBean) {
            activity.startActivity(
                Intent(activity, MonitorActivity::class.java)
                    .putExtra(EXTRA_CAMERA, Gson().toJson(camera))
                    .putExtra(EXTRA_SCENE, Gson().toJson(scene))
            )
        }
    }
}
