/*
 * Tracks the status of appending another page: idle, loading, or failed with a message.
 */
package com.dravator.xinhuasdk.mvvm.state

/**
 * 分页追加状态
 */
sealed interface AppendState {
    data object Idle : AppendState
    data object Loading : AppendState
    data class Error(val message: String) : AppendState
}
