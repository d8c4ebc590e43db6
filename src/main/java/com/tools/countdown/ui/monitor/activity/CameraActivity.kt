/*
 * Camera-mode screen that draws this device's pairing QR and the remaining time from
 * CameraViewModel. After a rewarded video succeeds, it starts the duration claim, waits for it,
 * then reloads. The camera duration is reported once the activity is finishing.
 */
package com.tools.countdown.ui.monitor.activity

import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseActivity
import com.monitorfy.video.R
import com.tools.countdown.databinding.ActivityCameraBinding
import com.tools.countdown.ui.main.viewmodel.durationText
import com.tools.countdown.ui.monitor.viewmodel.CameraViewModel
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import unnamed.QrCodeRenderer

/**
 * 摄像头模式：本机的配对二维码与剩余时长
 */
class CameraActivity : BaseActivity<CameraViewModel, ActivityCameraBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_camera

    override fun initView() {
        QrCodeRenderer.renderQrCode(vb.ivQrcode)
        vb.btnVideo.setOnClickListener {
            showRewardVideo(onSuccess = {
                viewModel.seeVideoDuration()
                // Reload once the claim (a child of viewModelScope) has finished.
                lifecycleScope.launch {
                    // Snapshots the children of viewModelScope at this moment and waits for all of
                    // them. Jobs started later are not awaited, and any other running child also
                    // delays the reload.
                    viewModel.viewModelScope.coroutineContext.job.children.toList().joinAll()
                    loadInfo()
                }
            })
        }
        loadInfo()
    }

    override fun initDataObserver() {
    }

    private fun loadInfo() {
        viewModel.getUserInfo { vb.tvDuration.text = durationText(it.duration) }
    }

    override fun onPause() {
        super.onPause()
        // isFinishing limits the report to a real exit, not a pause caused by another screen on
        // top.
        if (isFinishing) viewModel.reportCameraDuration()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, CameraActivity::class.java))
        }
    }
}
