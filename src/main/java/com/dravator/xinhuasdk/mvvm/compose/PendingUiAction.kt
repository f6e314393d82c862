package com.dravator.xinhuasdk.mvvm.compose

import kotlinx.coroutines.flow.Flow

/** A one-shot UI action that a state carries until the screen consumes it. */
open class PendingUiAction {
    var consumed = false
        private set

    fun markAsConsumed() {
        consumed = true
    }

    @Suppress("UNCHECKED_CAST")
    fun <A : PendingUiAction> unwrapAs(): A = this as A
}

/** A UI state holding the actions still waiting to be consumed. */
interface XhPendingActionUiState<T> {
    val pendingUiActionFlow: Flow<PendingUiAction>
}
