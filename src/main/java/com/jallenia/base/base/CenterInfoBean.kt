/*
 * Account record from the user-info request; every field defaults to empty, zero or false.
 */
package com.jallenia.base.base

data class CenterInfoBean(
    val userId: String = "", val phone: String = "", val duration: Int = 0, val vip: Boolean = false,
    val rewardClaimed: Boolean = false, val loginType: Int = 0, val token: String = ""
)
