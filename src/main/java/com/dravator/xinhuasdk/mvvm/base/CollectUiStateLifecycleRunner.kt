/*
 * Holds a suspend invoke defined as an extension on CoroutineScope, so it runs with a scope as
 * receiver.
 */
package com.dravator.xinhuasdk.mvvm.base

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope

class CollectUiStateLifecycleRunner {
    suspend fun CoroutineScope.invoke() {
        val state = Lifecycle.State.DESTROYED
        throw NullPointerException()
    }
}
