/*
 * Hosts the main screen: four pages in a ViewPager2 that cannot be swiped, driven by a row of
 * custom tab views, plus a startup chain of dialogs, ads and setup steps. initView queues the
 * chain from stored preferences and VIP and new-user status, then TaskChain calls task() for each
 * queued type, and most handlers call nextTask to move on. Selecting a page posts a
 * TabChangedEvent and may show one interstitial per page, tracked in pageAdStates and reset when
 * the app returns from the background. Tapping tab 1 never switches the pager; it checks the
 * remaining duration and opens the camera or a prompt instead.
 */
package com.tools.countdown.ui.main.activity

import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.allen.library.shape.ShapeFrameLayout
import com.didichuxing.doraemonkit.util.TimeUtils
import com.didichuxing.doraemonkit.util.ToastUtils
import com.jallenia.ad.SQAdManager
import com.jallenia.ad.taskchain.TaskChain
import com.jallenia.ad.taskchain.TaskType
import com.jallenia.ad.taskchain.listener.TaskChainListener
import com.jallenia.base.base.BaseActivity
import com.monitorfy.video.R
import com.tools.countdown.bean.MainTabBean
import com.tools.countdown.databinding.ActivityMainBinding
import com.tools.countdown.event.RefreshAdInfoEvent
import com.tools.countdown.event.TabChangedEvent
import com.tools.countdown.service.BatteryReceiver
import com.tools.countdown.ui.device.fragment.DeviceFragment
import com.tools.countdown.ui.login.activity.DurationPackageActivity
import com.tools.countdown.ui.login.activity.SmsLoginActivity
import com.tools.countdown.ui.main.viewmodel.MainViewModel
import com.tools.countdown.ui.mine.fragment.MineFragment
import com.tools.countdown.ui.mine.fragment.NullFragment
import com.tools.countdown.ui.monitor.activity.CameraActivity
import com.tools.countdown.ui.monitor.activity.TutorialActivity
import com.tools.countdown.ui.monitor.fragment.MonitorFragment
import java.util.Date
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppConfigHolder
import unnamed.EventBusHolder
import unnamed.LoginHelper
import unnamed.MonitorDialogs
import unnamed.PreferenceStore
import unnamed.PrivacyDialog
import unnamed.UserSession

class MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>(),
    TaskChainListener {
    /**
     * Last page passed to showPageAd; onResume retries the ad for this index.
     */
    private var pageIndex = 0
    private var batteryReceiver: BatteryReceiver? = null
    /**
     * Index-aligned with fragments and with the tab container's children, so all three must keep
     * the same order and size.
     */
    private val tabs = arrayListOf(
        MainTabBean("监控", R.drawable.ic_tab_1_select, R.drawable.ic_tab_1_default),
        MainTabBean("摄像", R.drawable.ic_tab_2_select, R.drawable.ic_tab_2_default),
        MainTabBean("便签", R.drawable.ic_tab_3_select, R.drawable.ic_tab_3_default),
        MainTabBean("我的", R.drawable.ic_tab_4_select, R.drawable.ic_tab_4_default)
    )

    /**
     * 每页广告显示状态
     */
    private val pageAdStates = ArrayList(arrayOf(1, 0, 0, 0, 0).toList())

    /**
     * Filled once in initView; position here is the tab position used everywhere else.
     */
    private val fragments = ArrayList<Fragment>()

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun initDataObserver() {
    }

    override fun initView() {
        startTaskChain()
        //赋值 创建新的fragment
        fragments.add(MonitorFragment())
        fragments.add(NullFragment())
        fragments.add(DeviceFragment())
        fragments.add(MineFragment())
        // With swiping off, the page changes only through setCurrentItem calls from selectTab.
        vb.viewPager.isUserInputEnabled = false
        // A limit equal to the page count keeps all four fragments alive while off screen.
        vb.viewPager.offscreenPageLimit = fragments.size
        vb.viewPager.adapter = object : FragmentStateAdapter(this) {
            // Hands back the instances already held in fragments rather than building new ones per
            // position.
            override fun createFragment(position: Int): Fragment = fragments[position]

            override fun getItemCount(): Int = fragments.size

        }
        // 页面切换回调
        vb.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                pageIndex = position
                EventBusHolder.default.post(TabChangedEvent(pageIndex))
                showPageAd(position)
            }
        })
        // 添加标签
        for (i in fragments.indices) {
            vb.tabContainer.addView(createTabView(i))
        }
        // pageIndex is still 0 here, and page 0 starts marked as shown in pageAdStates, so no
        // interstitial appears for the first page.
        vb.viewPager.setCurrentItem(pageIndex)
    }

    /**
     * 展示每个页面广告
     */
    private fun showPageAd(position: Int) {
        // Set again because selectTab(1) calls this directly without moving the pager, so
        // pageIndex can be 1 while page 0 is still on screen.
        pageIndex = position
        //隐私政策是否同意
        val isAcceptAgreement = PreferenceStore.get("is_accept_agreement", false) as Boolean
        // A value of 0 means not yet shown; flipping it to 1 before showing allows at most one
        // interstitial per page until onResume resets it. Example: the first visit to page 2 after
        // agreeing shows an ad, and a second visit shows none.
        if(isAcceptAgreement && pageAdStates[position] == 0){
            pageAdStates[position] = 1
            showInterstitialAd()
        }
    }

    private fun startTaskChain(){
        //隐私政策是否同意
        val isAcceptAgreement = PreferenceStore.get("is_accept_agreement", false) as Boolean

        // Types are added in the order of the checks below.
        val taskList = arrayListOf<TaskType>()

        val key = "IS_TOUCH_GUIDE_DIALOG" // 固定的key
        // Holds the yyyy-MM-dd day on which the guide reward last succeeded; comparing it to today
        // limits the guide to once a day.
        val guideDialogToday = PreferenceStore.get(key, "") // 获取存储的日期字符串
        val isOpenTutorialPage = PreferenceStore.get("IS_OPEN_TUTORIAL_PAGE", false) as Boolean // 是否打开教程页
        val today = TimeUtils.date2String(Date(), "yyyy-MM-dd")

        // 插屏 开屏 首页页面
        if (!AppConfigHolder.config.isVip && SQAdManager.isOnlySplashAd() == false && !AppConfigHolder.isNewUser()) {
            // Only non-VIP, not-new users get this interstitial, and only when ads are not limited
            // to the splash.
            taskList.add(TaskType.INTERSTITIAL_1)
        }

        // The guide and its interstitial are queued only if the stored day is not today and the
        // session is not VIP.
        if(guideDialogToday != today && UserSession.isVip() == false){
            // 引导弹窗
            taskList.add(TaskType.CUSTOM_1)
            taskList.add(TaskType.INTERSTITIAL_2)
        }

        // 隐私政策
        if (isAcceptAgreement == false) {
            taskList.add(TaskType.PRIVACY)
            // This interstitial is queued only when the guide was already done today, so it never
            // joins CUSTOM_1 and INTERSTITIAL_2 on a day the date check queues them.
            if (guideDialogToday == today) {
                taskList.add(TaskType.INTERSTITIAL_3)
            }
        }
        // 电池状态监听
        taskList.add(TaskType.CUSTOM_2)
        // 打开引导页 一次
        if (isOpenTutorialPage == false) {
            // Stays queued on every launch until the CUSTOM_3 handler stores the flag.
            taskList.add(TaskType.CUSTOM_3)
        }
        // Registers this activity as the listener that receives task() and taskComplete().
        TaskChain.setTask(this , taskList, this)
        TaskChain.startTask(this)
    }

    /**
     * 更新 Tab 图标和文本颜色
     */
    private fun updateTabIcons(currentPosition: Int) {
        // Assumes child i of tabContainer is the tab for page i, as initView adds them in that
        // order.
        for (i in fragments.indices) {
            val iv = vb.tabContainer.getChildAt(i).findViewById<ImageView>(R.id.iv_tab)
            val tv = vb.tabContainer.getChildAt(i).findViewById<TextView>(com.jallenia.tools.R.id.tv_des)

            if (i == currentPosition) {
                iv.setImageResource(tabs[i].selectedIcon)
                // The same two colors are used in createTabView; keep them in step.
                tv.setTextColor(Color.parseColor("#FF131415"))
            } else {
                iv.setImageResource(tabs[i].defaultIcon)
                tv.setTextColor(Color.parseColor("#FF999990"))
            }
        }
    }

    /**
     * 选中 Tab
     */
    private fun selectTab(position: Int, isClick: Boolean = false) {
        // Tab 1 leaves the icons and pager untouched, so it never shows as selected.
        if(position == 1){
            checkDurationPackage()
            showPageAd(position)
            return
        }

        // Click listeners pass no isClick, so tapping the current tab does nothing.
        if (position == vb.viewPager.currentItem && !isClick) return
        updateTabIcons(position)
        // false switches pages without a smooth scroll.
        vb.viewPager.setCurrentItem(position, false)
    }
    private fun checkDurationPackage() {
        // Logged-in users get a fetch of their account info; anyone else goes straight to
        // openPackagePage.
        if (UserSession.isLoggedIn()) {
            viewModel.fetchCenterInfo {
                // A zero duration offers an upgrade to VIP users, or else a rewarded video that reloads
                // the account data.
                if (it.duration == 0) {
                    MonitorDialogs.showInsufficientTimeDialog(
                        this ,
                        onVipPositiveClick = {
                            startActivity(Intent(this, DurationPackageActivity::class.java))
                        }, onFeedPositiveClick = {
                            showRewardVideo(onSuccess = {
                                viewModel.reload()
                            })
                        }
                    )
                } else {
                    // Any non-zero duration opens the camera at once.
                    CameraActivity.start(this)
                }
            }

        } else {
            viewModel.openPackagePage(this)
        }
    }

    private fun createTabView(position: Int): View {
        // Inflated without a parent, so the weighted layout params are set by hand below.
        val view = layoutInflater.inflate(R.layout.view_tabhost, null)
        val iv = view.findViewById<ImageView>(R.id.iv_tab)
        val tv = view.findViewById<TextView>(com.jallenia.tools.R.id.tv_des)
        tv.text = tabs[position].tabName

        // Page 0 starts selected, matching the initial pager position.
        if (position == 0) {
            iv.setImageResource(tabs[position].selectedIcon)
            tv.setTextColor(Color.parseColor("#FF131415"))
        } else {
            iv.setImageResource(tabs[position].defaultIcon)
            tv.setTextColor(Color.parseColor("#FF999990"))
        }

        // LayoutParams 使用 weight = 1 保证每个 Tab 平均分布
        val layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
        layoutParams.weight = 1f
        view.layoutParams = layoutParams

        view.setOnClickListener {
            selectTab(position)
        }

        return view
    }

    /**
     * Handlers run when TaskChain reaches each queued type; a handler that never calls nextTask
     * stops the chain at that step.
     */
    override fun task(type: TaskType) {
        when(type){
            // The chain waits until the user agrees; the agreement flag is stored before it moves
            // on.
            TaskType.PRIVACY -> {
                PrivacyDialog.show(
                    this,
                    isFirst = false,
                    onContainerRender = { adContainer: ShapeFrameLayout ->
                        loadFeedAd(adContainer, "main")
                    },
                    onAgree = {
                        PreferenceStore.put("is_accept_agreement", true)
                        TaskChain.nextTask(this , type)
                    }
                )
            }
            TaskType.CUSTOM_1 -> {
                MonitorDialogs.showGuideDialog(
                    this,
                    onStart = {
                        if (UserSession.isLoggedIn()){
                            // When logged in, the day is stored only after the reward succeeds;
                            // a failed video still moves the chain on.
                            showRewardVideo(onSuccess = {
                                PreferenceStore.put("IS_TOUCH_GUIDE_DIALOG", TimeUtils.date2String(Date(), "yyyy-MM-dd"))
                                viewModel.reload()
                                TaskChain.nextTask(this , type)
                            }, onError = {
                                TaskChain.nextTask(this , type)
                            })
                        } else{
                            // The chain moves on right after starting login, without waiting for
                            // its result.
                            LoginHelper.login(this){
                                this.startActivity(Intent(this , SmsLoginActivity::class.java))
                            }
                            TaskChain.nextTask(this , type)
                        }
                    },
                    onClose = {
                        TaskChain.nextTask(this , type)
                    }
                )

            }
            TaskType.CUSTOM_2 -> {
                // Kept in a field so onDestroy can unregister it.
                batteryReceiver = BatteryReceiver()
                val intentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
                registerReceiver(batteryReceiver, intentFilter)
                TaskChain.nextTask(this , type)
            }
            // Stores the flag before opening the tutorial, so it opens once, and does not call
            // nextTask.
            TaskType.CUSTOM_3 -> {
                PreferenceStore.put("IS_OPEN_TUTORIAL_PAGE", true)
                startActivity(Intent(this , TutorialActivity::class.java))
            }
            else ->{

            }
        }
    }

    override fun regEvent(): Boolean = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignBackEvent(event: RefreshAdInfoEvent) {
    }

    // Starts more than 2000 ms back, so the first press only toasts even right after boot.
    private var lastBackPressTime = -2001L

    override fun onBackPressed() {
        val now = SystemClock.elapsedRealtime()
        // Example: presses at 10000 and 11500 ms finish the activity; presses at 10000 and 12500
        // ms only toast twice.
        if (now - lastBackPressTime > 2000) {
            ToastUtils.showShort("再按一次退出应用")
            lastBackPressTime = now
        } else {
            finish()
        }
    }

    private var bottomPosition = 0

    /**
     * bottomPosition only round-trips through saved state under the bottom_position key.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            if (it.containsKey("bottom_position")) {
                bottomPosition = it.getInt("bottom_position")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // unregisterReceiver throws if the receiver is not registered, so the exception is caught
        // and printed.
        try {
            if (batteryReceiver != null) {
                unregisterReceiver(batteryReceiver)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        UserSession.refresh()
        // Returning from the background clears pages 0 to 2, so the current page can show its ad
        // again; index 3 keeps its value.
        if (SQAdManager.isFromBack()) {
            pageAdStates[0] = 0
            pageAdStates[1] = 0
            pageAdStates[2] = 0
            showPageAd(pageIndex)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("bottom_position", bottomPosition)
    }

    override fun taskComplete() {
    }

    companion object
}
