/*
 * Barcode view of activity_video_capture plus a LayoutToolbarBinding built over the view with id
 * toolbar. Because of this, the toolbar's own ids are looked up inside that view only.
 */
package com.tools.countdown.databinding

import android.view.LayoutInflater
import android.view.View
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.monitorfy.video.R

class ActivityVideoCaptureBinding(val root: View) {
    val toolbar: LayoutToolbarBinding = LayoutToolbarBinding(root.findViewById(R.id.toolbar))
    val barcodeView: DecoratedBarcodeView = root.findViewById(R.id.barcode_view)
    companion object { @JvmStatic fun inflate(inflater: LayoutInflater) =
        ActivityVideoCaptureBinding(inflater.inflate(R.layout.activity_video_capture, null, false)) }
}
