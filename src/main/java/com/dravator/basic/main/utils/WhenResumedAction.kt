/*
 * Suspends until the activity is at least resumed, then runs the update check task.
 */
package com.dravator.basic.main.utils

import androidx.lifecycle.withResumed

suspend fun UpdateAppUtil.runWhenResumed(action: UpdateCheckTask) {
    activity.lifecycle.withResumed {
        action.invoke()
    }
}
