/*
 * Shared Compose pieces for screen states: a centered progress spinner, a centered text for empty
 * content, and an effect that hands pending one-shot UI actions from a state flow to a consumer.
 */
package com.dravator.xinhuasdk.mvvm.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.dravator.xinhuasdk.R

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@Composable
fun LoadingIndicator(
    modifier: Modifier = Modifier.fillMaxSize(),
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

@Composable
fun EmptyStateContent(
    modifier: Modifier = Modifier.fillMaxSize(),
    message: String = stringResource(R.string.mvvm_empty_content),
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Text(text = message)
    }
}

@Composable
internal fun <T : XhPendingActionUiState<*>, A : PendingUiAction> PendingUiActionEffect(
    uiState: StateFlow<T>,
    key: Any?,
    consumer: (A) -> Boolean,
) {
    // Keyed on uiState and key, so a change to either cancels the running collection and starts a
    // new one.
    LaunchedEffect(uiState, key) {
        launch {
            // Each emitted state gives the first element of its pendingUiActionFlow, or null if
            // that flow completes empty; nulls are dropped.
            uiState.map { it.pendingUiActionFlow.firstOrNull() }
                .filterNotNull()
                .collect { pendingAction ->
                    val isConsumed = consumer(pendingAction.unwrapAs())
                    // Only actions the consumer reports as handled are marked consumed; a false
                    // return leaves the action pending.
                    if (isConsumed) {
                        pendingAction.markAsConsumed()
                    }
                }
        }
    }
}
