/*
 * Binds each VIP duration package to a row of R.layout.adapter_duration_package, showing its
 * title, description, an optional struck-through old price and the price prefixed with the yuan
 * sign. The row whose layout position equals selectPosition gets the selected icon, text colours
 * and container stroke. Every other row gets the normal set.
 */
package com.tools.countdown.ui.login.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.StrikethroughSpan
import android.widget.ImageView
import android.widget.TextView
import com.allen.library.shape.ShapeConstraintLayout
import com.allen.library.shape.ShapeLinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.monitorfy.video.R
import com.tools.countdown.bean.VipComboModel
import unnamed.append
import unnamed.span

class DurationPackageAdapter : BaseQuickAdapter<VipComboModel, BaseViewHolder>(R.layout.adapter_duration_package) {


    /**
     * Layout position of the highlighted row, 0 by default so the first row starts selected.
     * convert only reads it while binding, so rows must be rebound (for example through
     * notifyItemChanged) before a new value shows.
     */
    var selectPosition = 0


    override fun convert(holder: BaseViewHolder, item: VipComboModel) {
        val slContainer = holder.getView<ShapeConstraintLayout>(R.id.sl_container)
        val llContainer = holder.getView<ShapeLinearLayout>(R.id.ll_container)
        val imageView = holder.getView<ImageView>(com.jallenia.tools.R.id.iv1)
        val tvPrice = holder.getView<TextView>(R.id.tv_price)
        val tvTopTitle = holder.getView<TextView>(R.id.tv_top_title)
        val tvBottomTitle = holder.getView<TextView>(R.id.tv_bottom_title)
        val tvDesc = holder.getView<TextView>(com.jallenia.ad.R.id.tv_desc)


        tvTopTitle.text = item.title
        tvDesc.text = item.desc

        // The old price is written only when present, and the strikethrough span covers its full
        // length.
        if (!item.fake_price.isNullOrEmpty()) {
            val span = SpannableString(item.fake_price)
            span.setSpan(StrikethroughSpan(), 0, span.length, SPAN_EXCLUSIVE_EXCLUSIVE)
            tvBottomTitle.text = span
        }

        tvPrice.text = span {
            append("￥")
            // A null price yields just the currency sign.
            append(item.price ?: "")
        }.build()

        if (selectPosition == holder.layoutPosition) {
            imageView.setImageResource(R.drawable.ic_vip_time)
            tvTopTitle.setTextColor(Color.parseColor("#FF3C3C3C"))
            tvDesc.setTextColor(Color.parseColor("#FF131415"))
            // The safe calls skip the stroke update when the layout has no shape builder.
            llContainer.shapeBuilder?.setStrokeColor(
                Color.parseColor("#FF3C3C3C")
            )?.into(llContainer)


        } else {

            imageView.setImageResource(R.drawable.ic_vip_time_normal)


            tvTopTitle.setTextColor(Color.parseColor("#FF929292"))
            tvDesc.setTextColor(Color.parseColor("#FF6C6C6C"))
            llContainer.shapeBuilder?.setStrokeColor(
                Color.parseColor("#FF5D5D5D")
            )?.into(llContainer)

        }



        // The price colour uses the same selection test as the block above.
        if (selectPosition == holder.layoutPosition) {
            tvPrice.setTextColor(Color.parseColor("#FFFAD783"))
        } else {
            tvPrice.setTextColor(Color.parseColor("#FF979081"))
        }
    }
}
