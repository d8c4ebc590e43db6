// Stand-in for the maker's ad SDK: runs queued start-up tasks in order (interstitials show nothing).
package com.jallenia.ad.taskchain

import android.app.Activity
import com.jallenia.ad.SQAdManager
import com.jallenia.ad.taskchain.listener.TaskChainListener

object TaskChain {
    private val queue = ArrayDeque<TaskType>()
    private var listener: TaskChainListener? = null
    private var current: TaskType? = null

    fun setTask(activity: Activity, list: List<TaskType>, listener: TaskChainListener) {
        queue.clear()
        queue.addAll(list)
        this.listener = listener
        current = null
    }

    fun startTask(activity: Activity) {
        if (current == null) next(activity)
    }

    fun nextTask(activity: Activity, type: TaskType) {
        if (type == current) next(activity)
    }

    private fun next(activity: Activity) {
        while (true) {
            val l = listener ?: return
            val t = queue.removeFirstOrNull()
            current = t
            if (t == null) {
                listener = null
                l.taskComplete()
                return
            }
            if (!t.name.startsWith("INTERSTITIAL")) return l.task(t)
            SQAdManager.showInterstitial(activity)
        }
    }
}
