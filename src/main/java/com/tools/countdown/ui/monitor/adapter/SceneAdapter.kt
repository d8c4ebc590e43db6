package com.tools.countdown.ui.monitor.adapter

import android.graphics.Color
import android.view.View
import com.allen.library.shape.ShapeLinearLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.monitorfy.video.R
import com.tools.countdown.ui.base.BaseAdMultiItemQuickAdapter
import com.tools.countdown.ui.monitor.viewmodel.MonitorViewModel
import unnamed.SceneActionCallback
import unnamed.SceneItemWrapper
import unnamed.ViewVisibilityHelper

class SceneAdapter(
    private val viewModel: MonitorViewModel,
    private val onSceneListener: SceneActionCallback
) : BaseAdMultiItemQuickAdapter<SceneItemWrapper>(viewModel) {
    init {
        // Only type 3 is registered here. Binding for any other type is left to the base adapter.
        addItemType(3, R.layout.adapter_scene_item)
    }

    override fun convert(holder: BaseViewHolder, item: SceneItemWrapper) {
        when (item.itemType) {
            3 -> {
                val scene = item.sceneBean ?: return
                val sllItem = holder.itemView.findViewById<ShapeLinearLayout>(R.id.sllItem)

                // Requires currentSceneBean to hold a value while binding. The selected scene
                // gets a light grey fill, and every other row is set transparent so a reused view
                // drops the highlight.
                if (viewModel.currentSceneBean.value!!.id == scene.id) {
                    sllItem.shapeBuilder?.solidColor(Color.parseColor("#FFECECEC"))?.into(sllItem)
                } else {
                    sllItem.shapeBuilder?.solidColor(Color.parseColor("#00000000"))?.into(sllItem)
                }
                // The label shows the scene name with its count, for example "Home(3)".
                holder.setText(R.id.tvSceneName, scene.name + "(" + scene.num + ")")
                // Default scenes cannot be renamed or deleted, so both icons are hidden; other rows
                // show them again, as a reused view may come from a default scene.
                if (scene.is_default == 1) {
                    ViewVisibilityHelper.hide(holder.getView(R.id.iv_rename))
                    ViewVisibilityHelper.hide(holder.getView(R.id.iv_delete))
                } else {
                    ViewVisibilityHelper.show(holder.getView(R.id.iv_rename))
                    ViewVisibilityHelper.show(holder.getView(R.id.iv_delete))
                }
                holder.itemView.setOnClickListener {
                    onSceneListener.onSceneSelect(scene)
                }
                holder.getView<View>(R.id.iv_rename).setOnClickListener {
                    onSceneListener.onSceneRename(scene)
                }
                holder.getView<View>(R.id.iv_delete).setOnClickListener {
                    onSceneListener.onSceneDelete(scene)
                }


            }

        }
    }
}
