package com.dravator.xinhuasdk.mvvm.base

import com.google.gson.JsonParseException
import com.dravator.xinhuasdk.mvvm.state.ApiResult
import com.dravator.xinhuasdk.mvvm.state.UiState
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

/**
 * 把请求层抛出的异常转成业务层可消费的错误 [ApiResult.Error]。
 *
 * 分类规则：
 * - HTTP 状态非 2xx -> code = HTTP 状态码，message = "服务请求失败（HTTP %d）"；
 * - 请求超时 -> code = -1002，message = "请求超时，请重试"；
 * - 网络连接失败 -> code = -1001，message = "网络连接失败，请检查网络后重试"；
 * - [com.google.gson.JsonParseException] -> code = -1003，message = "响应数据格式错误"；
 * - 其它未归类异常原样抛出。
 */

fun Throwable.toApiError(): ApiResult.Error {
    // 取消异常必须向上传播，绝不能被业务异常分类逻辑吞掉，
    // 否则会破坏协程取消语义并阻断结构化并发。
    if (this is CancellationException) throw this
    // SocketTimeoutException extends IOException, so its branch must stay above the IOException
    // one, or timeouts would report -1001. These numeric codes mirror the RequestErrorCode
    // constants.
    return when (this) {
        is HttpException -> ApiResult.Error(
            code = this.code(),
            message = "服务请求失败（HTTP ${this.code()}）",
            throwable = this
        )

        is SocketTimeoutException -> ApiResult.Error(
            code = -1002,
            message = "请求超时，请重试",
            throwable = this
        )

        is IOException -> ApiResult.Error(
            code = -1001,
            message = "网络连接失败，请检查网络后重试",
            throwable = this
        )

        is JsonParseException -> ApiResult.Error(
            code = -1003,
            message = "响应数据格式错误",
            throwable = this
        )

        else -> throw this
    }
}

/**
 * 将业务层结果 [ApiResult] 映射为页面状态 [UiState]（Success 统一为 Empty）：
 * - [ApiResult.Success] -> [UiState.Empty]；
 * - [ApiResult.Loading] -> [UiState.Loading]（携带上一次数据）；
 * - [ApiResult.Error] -> [UiState.Error]（携带上一次数据）；
 * - [ApiResult.Empty] -> [UiState.Empty]。
 */

fun ApiResult<*>.toUiState(lastData: Any?): UiState<Any> = when (this) {
    is ApiResult.Success -> UiState.Empty

    // Loading and Empty are matched by equality, not type. lastData lets the page keep showing
    // previous content while loading or after an error.
    ApiResult.Loading -> UiState.Loading(lastData)

    is ApiResult.Error -> UiState.Error(code = this.code, message = this.message ?: "网络业务请求失败", data = lastData)

    ApiResult.Empty -> UiState.Empty

}
