// Stand-in for the maker's ad SDK: receives the tasks the chain hands to the app.
package com.jallenia.ad.taskchain.listener

import com.jallenia.ad.taskchain.TaskType

interface TaskChainListener {
    fun task(type: TaskType)
    fun taskComplete()
}
