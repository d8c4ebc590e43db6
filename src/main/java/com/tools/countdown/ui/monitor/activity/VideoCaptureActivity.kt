/*
 * Runs a barcode scanning screen: a CaptureManager is tied to the layout's barcode view and driven
 * by this activity's lifecycle. onCreate builds the manager, configures it from the launching
 * intent and any saved state, then starts decoding. The pause, resume, destroy, save-state and
 * permission-result callbacks are each passed on to the manager. Key presses go to the barcode
 * view before the default handling.
 */
package com.tools.countdown.ui.monitor.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.journeyapps.barcodescanner.CaptureManager
import com.monitorfy.video.R
import com.tools.countdown.databinding.ActivityVideoCaptureBinding

class VideoCaptureActivity :
    BaseActivity<BaseViewModel<*>, ActivityVideoCaptureBinding>() {
    /**
     * Stays null until onCreate; the ?. calls tolerate that, while the !! calls assume onCreate
     * has already run.
     */
    private var captureManager: CaptureManager? = null
    override fun getStatusBarView(): View {
        return mDataBinding.toolbar.vStatusBar
    }

    override fun getLayoutId(): Int {

        return R.layout.activity_video_capture
    }

    override fun initView() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        captureManager = CaptureManager(this, mDataBinding.barcodeView)
        // Must run before decode(), so the scan options from the intent and the restored state are
        // in place when decoding starts.
        captureManager!!.initializeFromIntent(intent, savedInstanceState)
        captureManager?.decode()
        mDataBinding.toolbar.backButton.setOnClickListener {
            this.finish()
        }
        mDataBinding.toolbar.tvTitle.text="扫描二维码"

    }

    override fun initDataObserver() {

    }

    override fun onDestroy() {
        super.onDestroy()
        captureManager?.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // If the barcode view consumes the key, the default handling is skipped.
        return mDataBinding.barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        captureManager?.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The manager needs this result to open the camera once permission is granted; the !!
        // throws if this arrives before onCreate.
        captureManager!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        captureManager?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        captureManager?.onSaveInstanceState(outState)
    }


}
