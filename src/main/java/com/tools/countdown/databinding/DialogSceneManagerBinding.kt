/*
 * Views of dialog_scene_manager: a content frame, a ShapeTextView header, an ad image, the
 * add-scene row and a RecyclerView for the scene list. Each lookup runs once in the constructor,
 * so the inflated root must contain all five ids.
 */
package com.tools.countdown.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.shape.ShapeTextView
import com.monitorfy.video.R

class DialogSceneManagerBinding(val root: View) {
    val flContent: View = root.findViewById(R.id.fl_content)
    val stvSceneManager: ShapeTextView = root.findViewById(R.id.stv_scene_manager)
    val ivAd: View = root.findViewById(R.id.iv_ad)
    val llAddScene: View = root.findViewById(R.id.ll_add_scene)
    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)
    companion object { @JvmStatic fun inflate(inflater: LayoutInflater) =
        DialogSceneManagerBinding(inflater.inflate(R.layout.dialog_scene_manager, null, false)) }
}
