/*
 * Config reply with an optional ConfigData payload and a numeric version.
 */
package com.dravator.client.count.model

data class ConfigResponse(
    val data: ConfigData?,
    val version: Long
)
