/*
 * Reads the data payload from any UiState, giving null for Idle and Empty.
 */
@file:JvmName("UiStateKt")

package com.dravator.xinhuasdk.mvvm.state

/** 从任意 UiState 提取 data */
fun <T> UiState<T>.extractData(): T? = when (this) {
    is UiState.Loading -> data
    is UiState.Success -> data
    is UiState.Error -> data
    UiState.Idle -> null
    UiState.Empty -> null
}
