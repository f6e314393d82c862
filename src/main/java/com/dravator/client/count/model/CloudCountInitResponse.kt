/*
 * Reply payload holding one optional unique id.
 */
package com.dravator.client.count.model

data class CloudCountInitResponse(
    val uniqueId: String?
)
