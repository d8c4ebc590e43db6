/*
 * SMS-code login screen. A click sends the phone, the code and UserSession's device id to the
 * login API; on success the returned info is saved to UserSession and the screen closes, and
 * failures go to showError.
 */
package com.tools.countdown.ui.login.activity

import androidx.lifecycle.lifecycleScope
import com.didichuxing.doraemonkit.util.ToastUtils
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.monitorfy.video.R
import com.tools.countdown.databinding.ActivitySmsLoginBinding
import kotlinx.coroutines.launch
import unnamed.RequestHelper
import unnamed.RequestHelper.onSuccess
import unnamed.RequestHelper.showError
import unnamed.UserSession

/**
 * 短信验证码登录
 */
class SmsLoginActivity : BaseActivity<BaseViewModel<*>, ActivitySmsLoginBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_sms_login

    override fun initView() {
        vb.btnLogin.setOnClickListener { login() }
    }

    private fun login() {
        // The fields are read and trimmed at click time; empty values are sent as they are, with
        // no local check.
        val map = hashMapOf<String, Any>(
            "phone" to vb.etPhone.text.toString().trim(),
            "code" to vb.etCode.text.toString().trim(),
            "deviceId" to UserSession.deviceId()
        )
        // Run in lifecycleScope, so the request is cancelled if the screen is destroyed before it
        // answers.
        lifecycleScope.launch {
            RequestHelper.safeRequest { RequestHelper.api().login(map) }.onSuccess {
                UserSession.saveUserInfo(it)
                ToastUtils.showShort("登录成功")
                finish()
            }.showError()
        }
    }

    override fun initDataObserver() {
    }
}
