/*
 * Remark page with a float-window switch and one text field per remark, all driven by
 * FloatRemarkViewModel. Edits go back through toggleEnabled and updateRemark, and the views follow
 * the enabled and remarks LiveData.
 */
package com.tools.countdown.ui.device.fragment

import android.os.Bundle
import android.provider.Settings
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Switch
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.monitorfy.video.R
import com.tools.countdown.ui.float_.viewmodel.FloatRemarkViewModel
import unnamed.FloatWindowManager

/**
 * 便签页：悬浮备注开关，每条备注一个输入框（完成或失去焦点时保存）
 */
class DeviceFragment : Fragment() {
    lateinit var viewModel: FloatRemarkViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_device, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this)[FloatRemarkViewModel::class.java]
        val sw = view.findViewById<Switch>(R.id.sw_enabled)
        val list = view.findViewById<LinearLayout>(R.id.ll_remarks)
        // A click listener is used instead of a checked-change listener, so setting isChecked from
        // the observer below does not call toggleEnabled again.
        sw.setOnClickListener { viewModel.toggleEnabled() }
        viewModel.enabled.observe(viewLifecycleOwner) { sw.isChecked = it }
        viewModel.remarks.observe(viewLifecycleOwner) { remarks ->
            if (list.childCount != remarks.size) {
                list.removeAllViews()
                remarks.indices.forEach { list.addView(createEdit(it)) }
            }
            remarks.forEachIndexed { i, s ->
                val et = list.getChildAt(i) as EditText
                // Writes only differing text, so a field the user is typing in is not reset.
                if (et.text.toString() != s) et.setText(s)
            }
        }
        viewModel.loadState()
    }

    /**
     * Shows an enabled window again: at app start (all pages start at launch) and back from the
     * permission screen. Asks for no permission here, so a refusal doesn't reopen that screen.
     */
    override fun onStart() {
        super.onStart()
        if (Settings.canDrawOverlays(requireContext())) FloatWindowManager.getInstance().refresh()
    }

    private fun createEdit(index: Int) = EditText(requireContext()).apply {
        inputType = InputType.TYPE_CLASS_TEXT
        imeOptions = EditorInfo.IME_ACTION_DONE
        hint = "备注${index + 1}"
        setOnEditorActionListener { _, action, _ ->
            if (action == EditorInfo.IME_ACTION_DONE) commit(index, this)
            // Returning false lets the default Done handling still run.
            false
        }
        setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) commit(index, this) }
    }

    private fun commit(index: Int, et: EditText) {
        val text = et.text.toString()
        // Done followed by focus loss commits twice, and this comparison drops the second call.
        // For an index past the list, getOrNull gives null, so the update always goes through.
        if (viewModel.remarks.value?.getOrNull(index) != text) viewModel.updateRemark(index, text)
    }
}
