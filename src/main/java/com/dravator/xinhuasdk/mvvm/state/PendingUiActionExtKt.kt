/*
 * Collects a flow only while a lifecycle owner is at least in the given state, and passes each
 * value to a suspending handler.
 */
@file:JvmName("PendingUiActionExtKt")

package com.dravator.xinhuasdk.mvvm.state

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * 在生命周期达到 [targetState] 时收集流，并把每个值交给 [action] 处理。
 */
fun <T> Flow<T>.collectPendingUiAction(
    owner: LifecycleOwner,
    targetState: Lifecycle.State = Lifecycle.State.STARTED,
    action: suspend (T) -> Unit
) {
    owner.lifecycleScope.launch {
        // Collection is cancelled when the owner drops below targetState and restarts from scratch
        // on re-entry.
        owner.repeatOnLifecycle(targetState) {
            collect(action)
        }
    }
}
