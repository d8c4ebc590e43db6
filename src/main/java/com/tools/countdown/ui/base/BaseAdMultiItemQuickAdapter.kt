/*
 * Base for multi-type list adapters that reserves item type 0 for a feed-ad row inflated from
 * adapter_feed_ad. Its convert handles only that type, loading an ad into the row's fl_ad
 * container through the host BaseActivity with tag "list".
 */
package com.tools.countdown.ui.base

import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.base.BaseActivity
import com.monitorfy.video.R

/**
 * Item type 0 is a feed-ad row; subclasses register their own types and hand type 0 to super.convert.
 */
abstract class BaseAdMultiItemQuickAdapter<T : MultiItemEntity>(viewModel: ViewModel) :
    BaseMultiItemQuickAdapter<T, BaseViewHolder>() {
    init {
        addItemType(0, R.layout.adapter_feed_ad)
    }

    override fun convert(holder: BaseViewHolder, item: T) {
        if (item.itemType != 0) return
        (holder.itemView.context as? BaseActivity<*, *>)
            ?.loadFeedAd(holder.getView<ViewGroup>(R.id.fl_ad), "list")
    }
}
