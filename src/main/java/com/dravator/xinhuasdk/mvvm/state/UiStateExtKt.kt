/*
 * Connects UI state to views. One helper reports whether an EmptyLoad container shows an
 * error-type page. The other collects a nullable UiState flow in a lifecycle-bound coroutine and
 * routes each state to its optional handler.
 */
@file:JvmName("UiStateExtKt")

package com.dravator.xinhuasdk.mvvm.state

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.ProgressCallback
import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.SuccessCallback
import com.dravator.xinhuasdk.widget.emptyLoadEngine.emptyViewHelp.EmptyLoad
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Any current callback other than success or progress counts as showing an error. Returns false
 * when the load service, its layout or the current callback is null.
 */
fun EmptyLoad.isErrorShowing(): Boolean {
    val currentCallback = loadService?.loadLayout?.currentCallback
    return currentCallback != null &&
        currentCallback != SuccessCallback::class.java &&
        currentCallback != ProgressCallback::class.java
}

/**
 * 监听UI状态的统一入口，绑定指定生命周期（默认 STARTED），在主线程回调。
 */
fun <T> Flow<UiState<T>?>.collectUiState(
    owner: LifecycleOwner,
    targetState: Lifecycle.State = Lifecycle.State.STARTED,
    onLoading: (suspend (UiState.Loading<T>) -> Unit)? = null,
    onSuccess: (suspend (UiState.Success<T>) -> Unit)? = null,
    onError: (suspend (UiState.Error<T>) -> Unit)? = null,
    onEmpty: (suspend () -> Unit)? = null,
    onIdle: (suspend () -> Unit)? = null
) {
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(targetState) {
            // Handlers left null are skipped and null states are ignored, so a flow starting at
            // null shows nothing until a real state arrives.
            collect { state ->
                when (state) {
                    is UiState.Loading -> onLoading?.invoke(state)
                    is UiState.Success -> onSuccess?.invoke(state)
                    is UiState.Error -> onError?.invoke(state)
                    UiState.Empty -> onEmpty?.invoke()
                    UiState.Idle -> onIdle?.invoke()
                    null -> Unit
                }
            }
        }
    }
}
