/*
 * Visit-event configuration parsed from ConfigResponse.data, with every field a nullable string.
 */
package com.dravator.client.count.model

data class ConfigData(
    val visitEvent: String?,
    val visitEventLimitValue: String?,
    val visitEventLimitValueDescribe: String?,
    val visitEventLimitValueUnit: String?,
    val visitEventMax: String?
)
