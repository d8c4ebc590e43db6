// Stand-in for the maker's ad SDK: the kinds of start-up tasks.
package com.jallenia.ad.taskchain

enum class TaskType { INTERSTITIAL_1, INTERSTITIAL_2, INTERSTITIAL_3, CUSTOM_1, CUSTOM_2, CUSTOM_3, PRIVACY }
