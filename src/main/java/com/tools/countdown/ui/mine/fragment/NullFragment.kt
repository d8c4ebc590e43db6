/*
 * Returns a bare empty View so the pager has a fragment at this position; it holds no state and no
 * behavior.
 */
package com.tools.countdown.ui.mine.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/** Placeholder for tab 1, which opens CameraActivity instead of a page. */
class NullFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        View(inflater.context)
}
