/*
 * Binds a mixed list of monitor wrappers into a grid and sends row clicks to the MonitorListener.
 * Type 1 is an add tile, type 2 an empty placeholder that only shows its layout, and type 3 a
 * camera row. Type 0 is not registered here and is bound by the base adapter. createSpanSizeLookup
 * keeps camera rows one cell wide and makes every other type fill a whole grid row.
 */
package com.tools.countdown.ui.monitor.adapter

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.monitorfy.video.R
import com.tools.countdown.ui.base.BaseAdMultiItemQuickAdapter
import com.tools.countdown.ui.monitor.viewmodel.MonitorViewModel
import unnamed.MonitorItemWrapper
import unnamed.MonitorListener

class MonitorAdapter(
    viewModel: MonitorViewModel,
    private val onMonitorListener: MonitorListener
) : BaseAdMultiItemQuickAdapter<MonitorItemWrapper>(viewModel) {
    /**
     * View type ids must match the itemType values that convert and the span lookup check.
     */
    init {
        addItemType(2, R.layout.adapter_monitor_empty)
        addItemType(1, R.layout.adapter_add_monitor)
        addItemType(3, R.layout.adapter_monitor_item)
    }

    override fun convert(holder: BaseViewHolder, item: MonitorItemWrapper) {
        when (item.itemType) {
            3 -> {
                // A camera row whose wrapper has no camera is left with whatever the reused view
                // last showed.
                val camera = item.cameraBean ?: return
                holder.setText(R.id.tv_monitor_name, camera.name)
                // Listeners are set again on every bind, so a recycled view reports the camera it
                // now shows.
                holder.itemView.setOnClickListener {
                    onMonitorListener.onItemClick(camera)
                }
                holder.getView<View>(R.id.iv_rename).setOnClickListener {
                    onMonitorListener.onRenameClick(camera)
                }
                holder.getView<View>(R.id.iv_delete).setOnClickListener {
                    onMonitorListener.onDeleteClick(camera)
                }
            }

            0 -> {
                super.convert(holder, item)
            }

            1 -> {
                holder.itemView.findViewById<View>(R.id.fl_add).setOnClickListener {
                    onMonitorListener.onAddClick()
                }
            }
        }
    }

    fun createSpanSizeLookup(spanCount: Int): GridLayoutManager.SpanSizeLookup {
        return object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val type = getItemViewType(position)
                // With spanCount 3, cameras sit three to a row, while the add tile, the
                // placeholder and type 0 rows each take a full row.
                return if (type == 1 || 2 == type || type == 0) {
                    spanCount
                } else {
                    1
                }
            }
        }
    }
}
