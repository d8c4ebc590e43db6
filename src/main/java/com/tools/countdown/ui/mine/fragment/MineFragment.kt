/*
 * Account tab. render draws the user label and remaining time from UserSession, and onResume draws
 * the cached values at once, then refetches when logged in and redraws. Taps open login only when
 * logged out, and open the package page or the contact dialog.
 */
package com.tools.countdown.ui.mine.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.monitorfy.video.R
import com.tools.countdown.ui.login.activity.DurationPackageActivity
import com.tools.countdown.ui.login.activity.SmsLoginActivity
import com.tools.countdown.ui.main.viewmodel.MainViewModel
import com.tools.countdown.ui.main.viewmodel.durationText
import unnamed.MonitorDialogs
import unnamed.UserSession

/**
 * 我的：登录状态、剩余时长、时长套餐、联系客服
 */
class MineFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_mine, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.tv_user).setOnClickListener {
            if (!UserSession.isLoggedIn()) startActivity(Intent(requireContext(), SmsLoginActivity::class.java))
        }
        view.findViewById<View>(R.id.tv_package).setOnClickListener {
            startActivity(Intent(requireContext(), DurationPackageActivity::class.java))
        }
        view.findViewById<View>(R.id.tv_contact).setOnClickListener {
            MonitorDialogs.showContactServiceDialog(requireActivity())
        }
    }

    override fun onResume() {
        super.onResume()
        render()
        if (UserSession.isLoggedIn()) {
            // Activity-scoped, so this is the same MainViewModel instance as other users of the
            // host activity, and it outlives this fragment's view.
            ViewModelProvider(requireActivity())[MainViewModel::class.java].fetchCenterInfo { render() }
        }
    }

    private fun render() {
        // The fetch callback can arrive after the view is destroyed; view is then null and nothing
        // is drawn.
        val v = view ?: return
        val login = UserSession.isLoggedIn()
        v.findViewById<TextView>(R.id.tv_user).text = if (login) UserSession.phone() else "登录"
        val tvDuration = v.findViewById<TextView>(R.id.tv_duration)
        tvDuration.visibility = if (login) View.VISIBLE else View.GONE
        // The text is set even while the view is hidden, so it is already current when a login
        // makes it visible.
        tvDuration.text = durationText(UserSession.duration())
    }
}
