/*
 * Binds each VIP combo to a row of R.layout.item_vip_info, showing its title, its bare price and a
 * struck-through old price. It works like a single-choice list: the row at selectPosition gets the
 * selected background and colours, and every other row gets the normal background with translucent
 * text.
 */
package com.tools.countdown.ui.login.adapter

import android.graphics.Color
import android.graphics.Paint
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.StrikethroughSpan
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.monitorfy.video.R
import com.tools.countdown.bean.VipComboModel
import unnamed.append
import unnamed.span

class VipAdapter : BaseQuickAdapter<VipComboModel, BaseViewHolder>(R.layout.item_vip_info) {


    /**
     * Compared against holder.layoutPosition and defaults to the first row. Rows reflect a new
     * value only after they are rebound.
     */
    var  selectPosition = 0


    override fun convert(holder: BaseViewHolder, item: VipComboModel) {

        val container = holder.getView<ConstraintLayout>(R.id.sl_container)
        val tvPrice = holder.getView<TextView>(R.id.tv_price)
        val tvTopTitle = holder.getView<TextView>(R.id.tv_top_title)
        val tvBottomTitle = holder.getView<TextView>(R.id.tv_bottom_title)

        tvTopTitle.text  = item.title


        if (!item.fake_price.isNullOrEmpty()) {
            val span = SpannableString(item.fake_price)
            span.setSpan(StrikethroughSpan(), 0, span.length, SPAN_EXCLUSIVE_EXCLUSIVE)
            tvBottomTitle.text = span
        }

        tvPrice.text = span {

            // Unlike the duration rows, no currency sign is added, and a null price gives empty
            // text.
            append(item.price ?:"")
        }.build()

        // This paint flag strikes through the whole bottom title whether or not fake_price was
        // present, on top of the span set above.
        tvBottomTitle.paintFlags = tvBottomTitle.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG




        // The background drawable and all three text colours are set on every bind, so a recycled
        // row takes on the look of its current state.
        if (selectPosition== holder.layoutPosition){
            container.setBackgroundResource(R.drawable.item_bg_vip_select)
            tvPrice.setTextColor(Color.parseColor("#FFFF5400"))
            tvTopTitle.setTextColor(Color.parseColor("#FFFF5400"))
            tvBottomTitle.setTextColor(Color.parseColor("#FF201F1F"))

        }else{
            container.setBackgroundResource(R.drawable.item_bg_vip_normal)
            tvPrice.setTextColor(Color.parseColor("#80FFFFFF"))
            tvTopTitle.setTextColor(Color.parseColor("#80FFFFFF"))
            tvBottomTitle.setTextColor(Color.parseColor("#80FFFFFF"))
        }


    }
}
