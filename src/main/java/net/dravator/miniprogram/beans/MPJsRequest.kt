package net.dravator.miniprogram.beans

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * 小程序Js请求
 */
data class MPJsRequest(
    @SerializedName("actionName")
    val actionName: String?,

    @SerializedName("callbackActionName")
    val callbackActionName: String?,

    /**
     * 输入参数
     */
    @SerializedName("parameters")
    val parameters: JsonElement?
)
