/*
 * Describes screen state; loading and error may keep data already shown, and success data may be
 * null.
 */
package com.dravator.xinhuasdk.mvvm.state

/**
 * 视图状态密封接口
 */
sealed interface UiState<out T> {
    object Idle : UiState<Nothing>
    data class Loading<T>(val data: T? = null) : UiState<T>
    data class Success<T>(val data: T?) : UiState<T>
    data class Error<T>(val code: Int, val message: String, val data: T? = null) : UiState<T>
    object Empty : UiState<Nothing>
}
