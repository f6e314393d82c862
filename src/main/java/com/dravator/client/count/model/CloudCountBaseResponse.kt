/*
 * Generic reply: numeric code, optional message, optional typed payload.
 */
package com.dravator.client.count.model

data class CloudCountBaseResponse<T>(
    val code: Int,
    val msg: String?,
    val data: T?
)
