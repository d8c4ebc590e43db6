/*
 * Keeps the floating remark on/off flag and remark texts as LiveData, loads them from
 * RemarkStorage, and on each edit saves the new value back and refreshes the floating window.
 */
package com.tools.countdown.ui.float_.viewmodel

import androidx.lifecycle.MutableLiveData

import com.jallenia.base.base.BaseViewModel

import unnamed.RemarkAction
import unnamed.RemarkStorage
import unnamed.RemarkDefaults
import unnamed.FloatWindowManager

/**
 * 悬浮备注 ViewModel
 */
class FloatRemarkViewModel : BaseViewModel<RemarkAction<*>>() {

    val enabled = MutableLiveData(false)
    /**
     * Holds the defaults until loadState replaces them with the stored list.
     */
    val remarks = MutableLiveData(RemarkDefaults.defaultRemarks())

    fun loadState() {
        enabled.value = RemarkStorage.isRemarkEnabled()
        remarks.value = RemarkStorage.getRemarks()
    }

    fun toggleEnabled() {
        // A null flag counts as off, so toggling it turns it on.
        val newVal = !(enabled.value ?: false)
        enabled.value = newVal
        RemarkStorage.setRemarkEnabled(newVal)
        FloatWindowManager.getInstance().refresh()
    }

    fun updateRemark(index: Int, text: String) {
        // Edits a fresh copy so observers receive a new list instance; index must be within the
        // current list size or set throws.
        val list = mutableListOf<String>()
        list.addAll(remarks.value!!)
        list[index] = text
        remarks.value = list
        RemarkStorage.saveRemarks(list)
        FloatWindowManager.getInstance().refresh()
    }
}
