/*
 * An ImageView called barcodeScanner and a close button from dialog_qrcode. barcodeScanner is
 * typed as ImageView, so only image content can be set through it.
 */
package com.tools.countdown.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.monitorfy.video.R

class DialogQrcodeBinding(val root: View) {
    val barcodeScanner: ImageView = root.findViewById(R.id.barcode_scanner)
    val closeButton: View = root.findViewById(R.id.close_button)
    companion object { @JvmStatic fun inflate(inflater: LayoutInflater) =
        DialogQrcodeBinding(inflater.inflate(R.layout.dialog_qrcode, null, false)) }
}
