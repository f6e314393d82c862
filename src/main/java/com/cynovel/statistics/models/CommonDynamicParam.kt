/*
 * Per-event fields captured at construction: the current local time formatted as yyyy-MM-dd
 * HH:mm:ss, and the event's type code.
 */
package com.cynovel.statistics.models

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

internal class CommonDynamicParam(param: BaseParam) {

    val logTime: String = dateFormat.format(Date())
    val type: Int = param.generateType()
}
