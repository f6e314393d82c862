/*
 * Negative error codes for connection failures, timeouts and unparsable responses, distinct from
 * positive HTTP status codes.
 */
package com.dravator.xinhuasdk.mvvm.base

object RequestErrorCode {
    /** 网络连接失败（IOException）。 */
    const val IO_ERROR = -1001

    /** 请求超时（SocketTimeoutException）。 */
    const val TIMEOUT_ERROR = -1002

    /** 响应反序列化失败（含 [com.google.gson.JsonParseException]）。 */
    const val PARSE_ERROR = -1003

}
