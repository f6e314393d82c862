/*
 * Adapts the activity to a no-argument function that forwards to its onClickEmptyLayout.
 */
package com.dravator.xinhuasdk.mvvm.base

class EmptyLayoutClickAction(
    private val activity: BaseComposeActivity
) : () -> Unit {
    override fun invoke() {
        activity.onClickEmptyLayout()
    }
}
