/*
 * Represents an API call outcome: success with data, coded error with optional cause, loading, or
 * empty.
 */
package com.dravator.xinhuasdk.mvvm.state

/**
 * API 结果模型。
 */
sealed class ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>()
    data class Error(val code: Int, val message: String?, val throwable: Throwable? = null) : ApiResult<Nothing>()
    object Loading : ApiResult<Nothing>()
    object Empty : ApiResult<Nothing>()
}
