package com.dravator.basic.main.launch.task.flows

import android.content.Context
import com.dravator.basic.main.launch.task.FlowResult

/**
 * The launch steps that need the screen; each runs one type of [LaunchActionFunction].
 */
enum class LaunchAction(val type: Int) {
    OldFriendlyAction(0),
    PreloadShortVideoFirstDataAction(1),
    ShowQinLaiNavPageAction(2),
    ShowSelectFistPageAction(3)
}

/**
 * Runs [action] on [context]; [callback] gets the step's result.
 */
fun launchAction(context: Context, action: LaunchAction, callback: (FlowResult) -> Unit) {
    LaunchActionFunction(context, action.type).invoke(callback)
}
