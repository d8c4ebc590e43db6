/*
 * Base screen built from its type arguments: onCreate inflates getLayoutId, builds VB by
 * reflection through its one-View constructor, sets that root as content, then gets the VM class
 * from ViewModelProvider. initView and then initDataObserver run last, so both can use vb and
 * viewModel. The ad helpers pass this activity to SQAdManager.
 */
package com.jallenia.base.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.jallenia.ad.SQAdManager
import unnamed.EventBusHolder

abstract class BaseActivity<VM : BaseViewModel<*>, VB : Any> : FragmentActivity() {
    lateinit var vb: VB
    val mDataBinding: VB get() = vb
    lateinit var viewModel: VM

    abstract fun getLayoutId(): Int
    abstract fun initView()
    abstract fun initDataObserver()
    open fun getStatusBarView(): View? = null
    open fun regEvent(): Boolean = false

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(getLayoutId(), null)
        // Type argument 1 is VB; if a subclass leaves it generic, typeArg returns null and the !!
        // throws.
        vb = typeArg(this, BaseActivity::class.java, 1)!!.getConstructor(View::class.java).newInstance(root) as VB
        setContentView(root)
        viewModel = ViewModelProvider(this)[typeArg(this, BaseActivity::class.java, 0) as Class<VM>]
        if (regEvent()) EventBusHolder.default.register(this)
        initView()
        initDataObserver()
    }

    override fun onDestroy() {
        super.onDestroy()
        // regEvent is asked again here, so it must give the same answer as in onCreate for
        // register and unregister to pair up.
        if (regEvent()) EventBusHolder.default.unregister(this)
    }

    fun showRewardVideo(
        isFirst: Boolean = false, tag: String? = null, onSuccess: () -> Unit = {},
        onError: (() -> Unit)? = null, onClose: () -> Unit = {}
    ) = SQAdManager.showRewardVideo(this, onSuccess, onError ?: {}, onClose)

    fun loadFeedAd(container: ViewGroup, tag: String) = SQAdManager.loadFeedAd(this, container, tag)

    fun showInterstitialAd() = SQAdManager.showInterstitial(this)
}
