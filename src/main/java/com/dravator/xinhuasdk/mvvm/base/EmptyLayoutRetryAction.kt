/*
 * Adapts the activity to a no-argument function that forwards to its onClickEmptyLayout.
 */
package com.dravator.xinhuasdk.mvvm.base

class EmptyLayoutRetryAction(
    private val activity: BaseComposeActivity
) : () -> Unit {
    override fun invoke() {
        activity.onClickEmptyLayout()
    }
}
