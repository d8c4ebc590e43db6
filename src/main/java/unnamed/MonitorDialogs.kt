/*
 * Builds and shows the monitor screen's modal dialogs, each from one public function that inflates
 * a layout or view binding, fills in texts, wires click handlers, calls show() and returns the
 * shown Dialog. Most of them use the NewADDialogStyle theme and, from a show listener, stretch the
 * window to match the parent in both directions. In most handlers the button dismisses the dialog
 * first and then runs the caller's callback. The suggest dialog is the exception: it reports the
 * choice before it dismisses. Ad, VIP and login flags are read from AppConfigHolder and
 * UserSession while a dialog is built, and a few click handlers read them again when pressed.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.allen.library.shape.ShapeTextView
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.view.CustomDialog
import com.didichuxing.doraemonkit.util.ClickUtils
import com.didichuxing.doraemonkit.util.ClipboardUtils
import com.didichuxing.doraemonkit.util.ScreenUtils
import com.didichuxing.doraemonkit.util.ToastUtils
import com.monitorfy.video.R
import com.tools.countdown.bean.SceneBean
import com.tools.countdown.databinding.DialogGuideBinding
import com.tools.countdown.databinding.DialogInsufficientTimeBinding
import com.tools.countdown.databinding.DialogMonitorRenameBinding
import com.tools.countdown.databinding.DialogQrcodeBinding
import com.tools.countdown.databinding.DialogRequestDeniedBinding
import com.tools.countdown.databinding.DialogSceneManagerBinding
import com.tools.countdown.databinding.DialogScreenOffBinding
import com.tools.countdown.databinding.DialogSuggestBinding
import com.tools.countdown.databinding.DialogTipsBinding
import com.tools.countdown.ui.monitor.adapter.SceneAdapter
import com.tools.countdown.ui.monitor.viewmodel.MonitorViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Holds no state of its own: each call creates a fresh Dialog and binding, and all per-dialog
 * state lives in the lambdas captured by that call's listeners.
 */
object MonitorDialogs {

    /**
     * The dialog is not cancelable, so back press and outside touches do nothing. It closes only
     * through the close icon, the commit button or a tap on the root view itself. A child that
     * handles its own clicks does not reach the root listener.
     */
    fun showContactServiceDialog(activity: Activity): Dialog {
        val dialog = CustomDialog(activity)
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_contact_service, null)
        val btnCommit = dialogView.findViewById<View>(R.id.bt_commit)
        val ivClose = dialogView.findViewById<View>(R.id.iv_close)
        dialogView.setOnClickListener { dismissContactDialog(dialog, it) }
        ivClose.setOnClickListener { dismissCustomDialog(dialog, it) }
        btnCommit.setOnClickListener { onCopyGroupClick(dialog, it) }
        dialog.setContentView(dialogView)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    private fun dismissContactDialog(dialog: CustomDialog, view: View) {
        dialog.dismiss()
    }

    private fun dismissCustomDialog(dialog: CustomDialog, view: View) {
        dialog.dismiss()
    }

    /**
     * The dialog is dismissed before copying, so it is gone even if the copy fails. Copying a
     * fixed text and showing the toast sit inside the try, and any exception from either is only
     * printed.
     */
    private fun onCopyGroupClick(dialog: CustomDialog, view: View) {
        dialog.dismiss()
        try {
            ClipboardUtils.copyText("1234567890")
            ToastUtils.showShort("复制成功")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The QR bitmap is rendered into the image view before the content is set. QrCodeRenderer
     * swallows encoding errors, so on failure the dialog still shows, with the image view as the
     * layout left it.
     */
    fun showQrCodeDialog(activity: FragmentActivity): Dialog {
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        val binding = DialogQrcodeBinding.inflate(activity.layoutInflater)
        QrCodeRenderer.renderQrCode(binding.barcodeScanner)
        binding.closeButton.setOnClickListener { dismissQrCodeDialog(dialog, it) }
        dialog.setContentView(binding.root)
        // The window fills the screen in both directions once it is shown.
        dialog.setOnShowListener { setFullScreenOnShowQrCode(dialog, it) }
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()
        return dialog
    }

    private fun dismissQrCodeDialog(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    /**
     * Runs from the show listener, so the size change applies to the window being displayed. The
     * rename, tips, denied, insufficient-time, screen-off, guide and suggest dialogs use identical
     * copies of this, and the DialogInterface argument is not read.
     */
    private fun setFullScreenOnShowQrCode(dialog: Dialog, di: DialogInterface) {
        dialog.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    /**
     * Shows a name field with a live character counter and hands the trimmed text to
     * onPositiveClick on confirm. The length filter is attached after setText, so it limits only
     * later edits. A 4-character currentName shows 4/10 with the defaults, and a 12-character one
     * stays whole and shows 12/10.
     */
    fun showRenameDialog(
        activity: FragmentActivity,
        title: String? = "温馨提示",
        currentName: String? = "",
        hint: String? = "请输入场景名称",
        maxLength: Int = 10,
        inputType: Int = InputType.TYPE_CLASS_TEXT,
        cancelText: String? = "取消",
        confirmText: String? = "确定",
        showError: Boolean = true,
        errorMessage: String? = "输入为空",
        onPositiveClick: (String) -> Unit,
    ): Dialog {
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        val binding = DialogMonitorRenameBinding.inflate(activity.layoutInflater)
        binding.tvTitle.text = title
        binding.etName.setText(currentName)
        binding.etName.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        binding.etName.inputType = inputType
        binding.etName.hint = hint
        binding.btnCancel.text = cancelText
        binding.tvConfirm.text = confirmText
        binding.btnCancel.setOnClickListener { dismissRenameDialog(dialog, it) }
        // The counter is set once here for the initial text, because the watcher below reacts only
        // to later edits.
        binding.tvCount.text = "${binding.etName.text.length}/$maxLength"
        binding.btnConfirm.setOnClickListener {
            onRenameConfirmClick(binding, showError, errorMessage, dialog, onPositiveClick, it)
        }
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                // Reads the field rather than the Editable argument and recomputes the whole label
                // on every change, including deletions, so the counter always matches the current
                // length.
                binding.tvCount.text = "${binding.etName.text.length}/$maxLength"
            }
        })
        dialog.setContentView(binding.root)
        dialog.setOnShowListener { setFullScreenOnShowRename(dialog, it) }
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()
        return dialog
    }

    /**
     * The text is trimmed before the check, so input of only spaces counts as empty. With
     * showError true, empty input keeps the dialog open and shows errorMessage as a toast. With
     * showError false, empty input is accepted and onPositiveClick receives an empty string. On
     * success the dialog is dismissed before the callback.
     */
    private fun onRenameConfirmClick(
        binding: DialogMonitorRenameBinding,
        showError: Boolean,
        errorMessage: String?,
        dialog: Dialog,
        onPositiveClick: (String) -> Unit,
        view: View
    ) {
        val newName = binding.etName.text.toString().trim()
        if (showError && newName.isEmpty()) {
            ToastUtils.showShort(errorMessage)
        } else {
            dialog.dismiss()
            onPositiveClick(newName)
        }
    }

    private fun dismissRenameDialog(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    private fun setFullScreenOnShowRename(dialog: Dialog, di: DialogInterface) {
        dialog.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    /**
     * The body uses tipsListItem over content when both are given, because the spannable is
     * assigned second. When both are null the content view is hidden. Back press and outside touch
     * dismiss without calling onCancel, which runs only from the negative button.
     */
    fun showTipsDialog(
        activity: FragmentActivity,
        title: String? = "温馨提示",
        content: String? = null,
        tipsListItem: SpannableStringBuilder? = null,
        negativeText: String = "取消",
        positiveText: String = "确定",
        onCancel: (() -> Unit)? = null,
        onPositiveClick: () -> Unit,
    ): Dialog {
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        val binding = DialogTipsBinding.inflate(activity.layoutInflater)
        binding.tvTitle.text = title
        binding.tvContent.text = content
        if (tipsListItem != null) {
            binding.tvContent.text = tipsListItem
        }
        if (content == null && tipsListItem == null) {
            ViewVisibilityHelper.hide(binding.tvContent)
        }
        binding.btnNegative.text = negativeText
        binding.tvPositive.text = positiveText
        binding.btnNegative.setOnClickListener { onOptionalCancelClick(dialog, onCancel, it) }
        binding.btnPositive.setOnClickListener { onTipsPositiveClick(dialog, onPositiveClick, it) }
        dialog.setContentView(binding.root)
        dialog.setOnShowListener { setFullScreenOnShowTips(dialog, it) }
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()
        return dialog
    }

    private fun onOptionalCancelClick(dialog: Dialog, onCancel: (() -> Unit)?, view: View) {
        dialog.dismiss()
        onCancel?.invoke()
    }

    private fun onTipsPositiveClick(dialog: Dialog, onPositiveClick: () -> Unit, view: View) {
        dialog.dismiss()
        onPositiveClick()
    }

    private fun setFullScreenOnShowTips(dialog: Dialog, di: DialogInterface) {
        dialog.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    /**
     * Uses the default dialog theme with a transparent background and no dim. A null or empty
     * title or desc leaves the layout's own text in place. Gravity, width and animation are
     * written to the window attributes after show(). The width is the screen width minus 60
     * pixels, for example 1020 on a 1080-pixel-wide screen.
     */
    fun showPermissionTipsDialog(context: Context, title: String?, desc: String?): Dialog {
        val dialog = Dialog(context)
        val dialogView =
            LayoutInflater.from(context).inflate(R.layout.dialog_permission_tips, null)
        if (title != null && title.isNotEmpty()) {
            dialogView.findViewById<TextView>(R.id.tv_permission_name).text = title
        }
        if (desc != null && desc.isNotEmpty()) {
            dialogView.findViewById<TextView>(com.jallenia.ad.R.id.tv_permission_description).text = desc
        }
        dialog.window?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    context,
                    R.color.transparent
                )
            )
        )
        dialog.window?.setDimAmount(0.0f)
        dialog.setContentView(dialogView)
        dialog.show()
        val params = dialog.window?.attributes
        params?.gravity = Gravity.TOP
        params?.width = ScreenUtils.getScreenWidth() - 60
        params?.windowAnimations = R.style.MyDialogAnimationCenter
        dialog.window?.attributes = params
        return dialog
    }

    /**
     * Each null text argument keeps the layout's default text for that view, whereas
     * showTipsDialog writes null through. Back press or outside touch dismiss the dialog and call
     * neither leftOnClick nor onAgree.
     */
    fun showRequestDeniedDialog(
        activity: Activity,
        title: String? = null,
        content: String? = null,
        leftString: String? = null,
        rightString: String? = null,
        leftOnClick: (() -> Unit)? = null,
        onAgree: () -> Unit,
    ): Dialog {
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        val binding = DialogRequestDeniedBinding.inflate(activity.layoutInflater)
        if (leftString != null) {
            binding.btnCancel.text = leftString
        }
        if (rightString != null) {
            binding.btnAgree.text = rightString
        }
        if (title != null) {
            binding.tvTitle.text = title
        }
        if (content != null) {
            binding.tvContent.text = content
        }
        binding.btnCancel.setOnClickListener { onDeniedCancelClick(dialog, leftOnClick, it) }
        binding.btnAgree.setOnClickListener { onDeniedAgreeClick(dialog, onAgree, it) }
        dialog.setContentView(binding.root)
        dialog.setOnShowListener { setFullScreenOnShowDenied(dialog, it) }
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()
        return dialog
    }

    private fun onDeniedCancelClick(dialog: Dialog, leftOnClick: (() -> Unit)?, view: View) {
        dialog.dismiss()
        leftOnClick?.invoke()
    }

    private fun onDeniedAgreeClick(dialog: Dialog, onAgree: () -> Unit, view: View) {
        dialog.dismiss()
        onAgree()
    }

    private fun setFullScreenOnShowDenied(dialog: Dialog, di: DialogInterface) {
        dialog.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    /**
     * The ad image is shown only when ads are enabled and the user is not VIP. Both flags are read
     * once while the dialog is built.
     */
    fun showInsufficientTimeDialog(
        activity: FragmentActivity,
        onVipPositiveClick: () -> Unit,
        onFeedPositiveClick: () -> Unit,
    ): Dialog {
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        val binding = DialogInsufficientTimeBinding.inflate(activity.layoutInflater)
        if (AppConfigHolder.config.isAdEnabled && !AppConfigHolder.config.isVip) {
            ViewVisibilityHelper.show(binding.ivAd)
        } else {
            ViewVisibilityHelper.hide(binding.ivAd)
        }
        binding.btnCancel.setOnClickListener { dismissInsufficientDialog(dialog, it) }
        binding.btnConfirm.setOnClickListener {
            onVipOrFeedClick(
                dialog,
                onVipPositiveClick,
                onFeedPositiveClick,
                it
            )
        }
        dialog.setContentView(binding.root)
        dialog.setOnShowListener { setFullScreenOnShowInsufficient(dialog, it) }
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()
        return dialog
    }

    /**
     * isVip is read again at click time. takeIf yields onVipPositiveClick for VIP users and null
     * otherwise, and the elvis then calls onFeedPositiveClick. invoke() returns Unit, which is
     * non-null, so the elvis branch runs only when takeIf gave null and exactly one callback fires
     * per click.
     */
    private fun onVipOrFeedClick(
        dialog: Dialog, onVipPositiveClick: () -> Unit,
        onFeedPositiveClick: () -> Unit, view: View
    ) {
        dialog.dismiss()
        onVipPositiveClick.takeIf {
            AppConfigHolder.config.isVip
        }?.invoke() ?: onFeedPositiveClick.invoke()
    }

    private fun dismissInsufficientDialog(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    private fun setFullScreenOnShowInsufficient(dialog: Dialog, di: DialogInterface) {
        dialog.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    /**
     * The cancel and secondary buttons both only dismiss. Only the confirm button dismisses and
     * then calls onPositiveClick.
     */
    fun showScreenOffDialog(activity: FragmentActivity, onPositiveClick: () -> Unit): Dialog {
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        val binding = DialogScreenOffBinding.inflate(activity.layoutInflater)
        binding.btnCancel.setOnClickListener { dismissScreenOffDialog(dialog, it) }
        binding.btnSecondary.setOnClickListener { dismissScreenOffSecondary(dialog, it) }
        binding.btnConfirm.setOnClickListener {
            onScreenOffConfirmClick(dialog, onPositiveClick, it)
        }
        dialog.setContentView(binding.root)
        dialog.setOnShowListener { setFullScreenOnShowScreenOff(dialog, it) }
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()
        return dialog
    }

    private fun onScreenOffConfirmClick(dialog: Dialog, onPositiveClick: () -> Unit, view: View) {
        dialog.dismiss()
        onPositiveClick()
    }

    private fun dismissScreenOffDialog(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    private fun dismissScreenOffSecondary(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    private fun setFullScreenOnShowScreenOff(dialog: Dialog, di: DialogInterface) {
        dialog.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    /**
     * Not cancelable by back press or outside touch, so it closes only through ivClose or
     * btnAction. With ads enabled, a feed ad is loaded into adContent through the BaseActivity,
     * and ivClose stays hidden until the countdown ends.
     */
    fun showGuideDialog(
        activity: BaseActivity<*, *>,
        onStart: () -> Unit,
        onClose: () -> Unit,
    ): Dialog {
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        val binding = DialogGuideBinding.inflate(activity.layoutInflater)
        if (AppConfigHolder.config.isAdEnabled) {
            activity.loadFeedAd(binding.adContent, "adContent")
            ViewVisibilityHelper.show(binding.ivAd)
            ViewVisibilityHelper.hide(binding.ivClose)
            ViewVisibilityHelper.show(binding.tvCountdown)
            // Count down three seconds before the close button appears
            activity.lifecycleScope.launch {
                // Each pass waits one second and then shows the remaining count, so the label
                // reads 2, 1 and 0 at about one, two and three seconds. After that the close icon
                // replaces the label. The coroutine belongs to the activity's lifecycleScope, so
                // it is tied to the activity's lifetime, not the dialog's.
                for (index in 1..3) {
                    delay(1000)
                    val countdown = 3 - index
                    binding.tvCountdown.text = countdown.toString()
                }
                ViewVisibilityHelper.show(binding.ivClose)
                ViewVisibilityHelper.hide(binding.tvCountdown)
            }
        } else {
            ViewVisibilityHelper.hide(binding.ivAd)
        }
        // Login and reward state are read once here. The listener below captures this value, so
        // later changes while the dialog is open do not affect it. A logged-in user with the
        // reward claimed gets the received button background and the ad hidden. A logged-out user
        // gets the ad hidden and a login prompt. A logged-in user without the reward keeps the ad
        // branch above as it was.
        val isRewardClaimed = UserSession.isRewardClaimed()
        if (UserSession.isLoggedIn()) {
            if (isRewardClaimed) {
                binding.btnAction.setBackgroundResource(R.drawable.ic_guide_dialog_received_btn)
                ViewVisibilityHelper.hide(binding.ivAd)
                binding.tvStatus.text = "您已领取过该权益"
            }
        } else {
            ViewVisibilityHelper.hide(binding.ivAd)
            binding.tvStatus.text = "去登录"
        }
        binding.ivClose.setOnClickListener { onGuideCloseClick(dialog, onClose, it) }
        binding.btnAction.setOnClickListener {
            onGuideActionClick(dialog, isRewardClaimed, onClose, onStart, it)
        }
        dialog.setContentView(binding.root)
        dialog.setOnShowListener { setFullScreenOnShowGuide(dialog, it) }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    private fun onGuideCloseClick(dialog: Dialog, onClose: () -> Unit, view: View) {
        dialog.dismiss()
        onClose()
    }

    /**
     * When the reward was already claimed, the action button acts as close and calls onClose.
     * Otherwise it calls onStart, and logged-out users take that path too unless UserSession
     * reports the reward claimed.
     */
    private fun onGuideActionClick(
        dialog: Dialog, isRewardClaimed: Boolean, onClose: () -> Unit,
        onStart: () -> Unit, view: View
    ) {
        dialog.dismiss()
        if (isRewardClaimed) {
            onClose()
        } else {
            onStart()
        }
    }

    private fun setFullScreenOnShowGuide(dialog: Dialog, di: DialogInterface) {
        dialog.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    fun showSuggestDialog(
        activity: FragmentActivity,
        selectedIndex: Int,
        onSelectIndex: (Int) -> Unit,
    ): Dialog {
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        val binding = DialogSuggestBinding.inflate(activity.layoutInflater)
        // Fixed ARGB colors. The selected option gets a blue fill with white text, and the others
        // get a light border-colored fill with gray text.
        val colorWhite = Color.parseColor("#FFFFFFFF")
        val colorGray = Color.parseColor("#FF666666")
        val colorBlue = Color.parseColor("#FF397AF9")
        val colorBorder = Color.parseColor("#FFDFDFDF")
        val options: List<ShapeTextView> = listOf(
            binding.optionOne,
            binding.optionTwo,
            binding.optionThree
        )
        // Repaints all three options in one pass, so at most one looks selected. An index outside
        // 0..2, such as -1, leaves all three unselected. If a view's shapeBuilder is null, only
        // its text color changes.
        val selectOption = { selected: Int ->
            options.forEachIndexed { index, view ->
                view.shapeBuilder
                    ?.solidColor(
                        if (index == selected) colorBlue else colorBorder
                    )
                    ?.into(view)
                view.setTextColor(if (index == selected) colorWhite else colorGray)
            }
        }
        selectOption(selectedIndex)
        // Tapping option i highlights it, passes i to onSelectIndex and only then dismisses, so
        // the callback runs while the dialog is still showing. The debouncing ignores rapid repeat
        // taps.
        options.forEachIndexed { index, view ->
            ClickUtils.applySingleDebouncing(view, {
                selectOption(index)
                onSelectIndex(index)
                dialog.dismiss()
            })
        }
        // A tap on the cl container dismisses the dialog without calling onSelectIndex.
        ClickUtils.applySingleDebouncing(binding.cl, { dialog.dismiss() })
        dialog.setContentView(binding.root)
        dialog.setOnShowListener { setFullScreenOnShowSuggest(dialog, it) }
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()
        return dialog
    }

    private fun setFullScreenOnShowSuggest(dialog: Dialog, di: DialogInterface) {
        dialog.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    /**
     * The window is sized to match the parent through its attributes before show(), not from a
     * show listener. mViewModel.sceneBeanLive must already hold a value, because both the title
     * and refresh read it with !!.
     */
    fun showSceneManagerDialog(activity: FragmentActivity, mViewModel: MonitorViewModel): Dialog {
        val dialog = Dialog(activity, R.style.SceneDialogStyle)
        val binding = DialogSceneManagerBinding.inflate(activity.layoutInflater)
        ClickUtils.applySingleDebouncing(binding.flContent, { dialog.dismiss() })
        // Both are declared before assignment because refresh reads sceneAdapter, while the
        // adapter's callbacks and the add-scene handler call refresh. The first refresh()
        // therefore has to wait until sceneAdapter is assigned.
        lateinit var sceneAdapter: SceneAdapter
        lateinit var refresh: () -> Unit
        // Rebuilds the whole list from the current LiveData value, with each scene wrapped by
        // SceneToItemMapper. The title shows sceneList.total in parentheses, so a total of 5 gives
        // (5), whatever the list's size.
        refresh = {
            val sceneList = mViewModel.sceneBeanLive.value!!
            sceneAdapter.setList(SceneToItemMapper(sceneList.list))
            binding.stvSceneManager.text = "场景管理(${sceneList.total})"
        }
        binding.stvSceneManager.text = "场景管理(${mViewModel.sceneBeanLive.value!!.total})"
        // Tapping the title, like tapping flContent, only dismisses the dialog.
        ClickUtils.applySingleDebouncing(binding.stvSceneManager, { dialog.dismiss() })
        if (AppConfigHolder.config.isAdEnabled) {
            ViewVisibilityHelper.show(binding.ivAd)
        } else {
            ViewVisibilityHelper.hide(binding.ivAd)
        }
        // With ads enabled, the list is refreshed only through the callback handed to showRewardVideo. That
        // path also requires the activity to be a BaseActivity, or the cast throws
        // ClassCastException.
        ClickUtils.applySingleDebouncing(binding.llAddScene, {
            // isAdEnabled is read again at click time. Without ads, the add-scene dialog opens
            // directly. With ads, it opens from the reward video's success callback, and
            // NoOpAction fills the last callback slot.
            if (AppConfigHolder.config.isAdEnabled) {
                (activity as BaseActivity<*, *>).showRewardVideo(
                    false, null,
                    { mViewModel.showAddSceneDialog(activity) { refresh() } },
                    null, NoOpAction
                )
            } else {
                mViewModel.showAddSceneDialog(activity) { refresh() }
            }
        })
        // Each action gives the view model a refresh to run once the scene data has changed. The
        // dialog does not observe sceneBeanLive, so the list updates only when one of these
        // callbacks or the add-scene callback calls refresh.
        sceneAdapter = SceneAdapter(
            mViewModel,
            object : SceneActionCallback {
                override fun onSceneSelect(bean: SceneBean) {
                    mViewModel.refreshCurrentScene(bean) { refresh() }
                }

                override fun onSceneRename(bean: SceneBean) {
                    mViewModel.renameScene(activity, bean) { refresh() }
                }

                override fun onSceneDelete(bean: SceneBean) {
                    mViewModel.deleteScene(activity, bean) { refresh() }
                }
            }
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = sceneAdapter
        refresh()
        dialog.setContentView(binding.root)
        // Writing the modified attributes back makes the window apply the match-parent size. This
        // happens before show(), unlike the show-listener dialogs.
        dialog.window?.attributes = dialog.window?.attributes?.apply {
            width = MATCH_PARENT
            height = MATCH_PARENT
        }
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()
        return dialog
    }

}
