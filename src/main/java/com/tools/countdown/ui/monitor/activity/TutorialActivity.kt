/*
 * Static tutorial screen whose only action, the know button, finishes it; it uses the plain
 * BaseViewModel and observes nothing.
 */
package com.tools.countdown.ui.monitor.activity

import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.monitorfy.video.R
import com.tools.countdown.databinding.ActivityTutorialBinding

/**
 * 使用教程
 */
class TutorialActivity : BaseActivity<BaseViewModel<*>, ActivityTutorialBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_tutorial

    override fun initView() {
        vb.btnKnow.setOnClickListener { finish() }
    }

    override fun initDataObserver() {
    }
}
