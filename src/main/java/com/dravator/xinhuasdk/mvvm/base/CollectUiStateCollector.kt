/*
 * A FlowCollector whose emit casts each value to UiState; a value of another type fails with
 * ClassCastException.
 */
package com.dravator.xinhuasdk.mvvm.base

import com.dravator.xinhuasdk.mvvm.state.UiState
import kotlinx.coroutines.flow.FlowCollector

class CollectUiStateCollector<T> : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val state = value as UiState<*>
        throw NullPointerException()
    }
}
