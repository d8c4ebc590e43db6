/*
 * Phone field, code field and login button of activity_sms_login. SmsLoginActivity reads the two
 * fields' text only when the button is clicked.
 */
package com.tools.countdown.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import com.monitorfy.video.R

class ActivitySmsLoginBinding(val root: View) {
    val etPhone: EditText = root.findViewById(R.id.et_phone)
    val etCode: EditText = root.findViewById(R.id.et_code)
    val btnLogin: View = root.findViewById(R.id.btn_login)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            ActivitySmsLoginBinding(inflater.inflate(R.layout.activity_sms_login, null, false))
    }
}
