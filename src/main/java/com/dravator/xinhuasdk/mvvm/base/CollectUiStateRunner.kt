/*
 * Holds a suspend invoke that runs with a CoroutineScope as receiver.
 */
package com.dravator.xinhuasdk.mvvm.base

import kotlinx.coroutines.CoroutineScope

class CollectUiStateRunner {
    suspend fun CoroutineScope.invoke() {
        throw NullPointerException()
    }
}
