/*
 * Binds each VipEquityBean to an item_vip_equity row, copying its name and description into two
 * text views and its imageRes drawable into the icon. These rows have no selection state.
 */
package com.tools.countdown.ui.login.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.monitorfy.video.R
import com.tools.countdown.bean.VipEquityBean

class VipEquityAdapter : BaseQuickAdapter<VipEquityBean, BaseViewHolder>(R.layout.item_vip_equity) {
    override fun convert(holder: BaseViewHolder, item: VipEquityBean) {
        holder.setText(R.id.tv_equity_name, item.name)
        holder.setText(R.id.tv_equity_desc, item.desc)
        holder.setImageResource(R.id.iv_equity, item.imageRes)
    }
}
