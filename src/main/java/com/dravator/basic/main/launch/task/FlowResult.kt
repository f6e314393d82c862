/*
 * These are the outcomes a launch task can report; Error wraps a caught exception.
 */
package com.dravator.basic.main.launch.task

sealed class FlowResult {
    class Skip : FlowResult()
    object Success : FlowResult()
    object Blocked : FlowResult()

    data class Error(val throwable: Exception) : FlowResult()
}
