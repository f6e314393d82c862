package com.cynovel.statistics.models

import java.util.Date

internal class CommonDynamicParam(param: BaseParam) {

    /**
     * Captured when this object is built, so build it at the moment of logging.
     */
    val logTime: String = dateFormat.format(Date())
    val type: Int = param.generateType()
}
