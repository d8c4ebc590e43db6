/*
 * Purchase page listing backend packages and VIP plans plus three fixed perk tiles. The two plan
 * lists share one selection, and the buy button sends the selected item's id and price to
 * Billing.pay.
 */
package com.tools.countdown.ui.login.activity

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.didichuxing.doraemonkit.util.ToastUtils
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.monitorfy.video.R
import com.tools.countdown.bean.VipComboModel
import com.tools.countdown.bean.VipEquityBean
import com.tools.countdown.databinding.ActivityDurationPackageBinding
import com.tools.countdown.ui.login.adapter.DurationPackageAdapter
import com.tools.countdown.ui.login.adapter.VipAdapter
import com.tools.countdown.ui.login.adapter.VipEquityAdapter
import kotlinx.coroutines.launch
import stubs.billing.Billing
import unnamed.RequestHelper
import unnamed.RequestHelper.onSuccess
import unnamed.RequestHelper.showError

/**
 * 时长套餐：后端的套餐与会员组合，选中一项后购买
 */
class DurationPackageActivity : BaseActivity<BaseViewModel<*>, ActivityDurationPackageBinding>() {
    val packageAdapter = DurationPackageAdapter()
    /** Starts with no row selected: only the row 立即购买 buys is drawn selected. */
    val vipAdapter = VipAdapter().apply { selectPosition = -1 }
    val equityAdapter = VipEquityAdapter()

    /** The item 立即购买 buys: the row tapped last, else the first package. */
    var selected: VipComboModel? = null

    override fun getLayoutId(): Int = R.layout.activity_duration_package

    override fun initView() {
        vb.rvPackage.layoutManager = LinearLayoutManager(this)
        vb.rvPackage.adapter = packageAdapter
        vb.rvVip.layoutManager = LinearLayoutManager(this)
        vb.rvVip.adapter = vipAdapter
        vb.rvEquity.layoutManager = GridLayoutManager(this, 3)
        vb.rvEquity.adapter = equityAdapter
        equityAdapter.setList(
            listOf(
                VipEquityBean("超长时长", "观看更久", R.drawable.ic_vip_time),
                VipEquityBean("高清画质", "画面更清晰", R.drawable.ic_vip_time),
                VipEquityBean("免广告", "纯净体验", R.drawable.ic_vip_time)
            )
        )
        // Marks the tapped list and clears the other before select redraws both. For example, a
        // tap on package row 2 while VIP row 0 is marked gives package 2, VIP -1, and selected
        // becomes package item 2.
        packageAdapter.setOnItemClickListener { _, _, p -> packageAdapter.selectPosition = p; vipAdapter.selectPosition = -1; select(packageAdapter, p) }
        vipAdapter.setOnItemClickListener { _, _, p -> vipAdapter.selectPosition = p; packageAdapter.selectPosition = -1; select(vipAdapter, p) }
        vb.btnBuy.setOnClickListener {
            // Before the request answers, or when it returns no packages and nothing has been
            // tapped, selected is null and the click does nothing.
            val item = selected ?: return@setOnClickListener
            // Only an unfinished payment gives feedback; a successful one shows nothing here.
            Billing.pay(this, item.id, item.price) { paid -> if (!paid) ToastUtils.showShort("支付未完成") }
        }
        // Launched in lifecycleScope, so the request is cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch {
            RequestHelper.safeRequest { RequestHelper.api().packages(hashMapOf()) }.onSuccess {
                packageAdapter.setList(it.packages)
                vipAdapter.setList(it.vips)
                // firstOrNull leaves selected null when the package list is empty.
                selected = it.packages.firstOrNull()
            }.showError()
        }
    }

    private fun select(adapter: BaseQuickAdapter<VipComboModel, *>, position: Int) {
        // Both adapters are redrawn because a tap can move the mark from a row in either list.
        packageAdapter.notifyDataSetChanged()
        vipAdapter.notifyDataSetChanged()
        selected = adapter.getItem(position)
    }

    override fun initDataObserver() {
    }
}
