/*
 * Shared flows, one per mmapId_key string, that property writes push new values into.
 */
package com.dravator.xinhuasdk.mvvm.storage

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableSharedFlow

object MMKVFlowDispatcher {
    val flows = ConcurrentHashMap<String, MutableSharedFlow<Any?>>()
}
