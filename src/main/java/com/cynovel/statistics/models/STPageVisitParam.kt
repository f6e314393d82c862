/*
 * Page-visit log event with source, page, action and channel strings, home and operation flags,
 * and a Long timeLength; reports type code 14.
 */
package com.cynovel.statistics.models

class STPageVisitParam : BaseParam() {
    var isHome = 0
    /**
     * Starts at 1, unlike isHome, which starts at 0.
     */
    var operateType = 1
    var sourceId = ""
    var sourceName = ""
    var sourcePage = ""
    var sourceType = ""
    var action = ""
    var pChannel = ""
    var timeLength: Long = 0

    init {
        limit = "valid"
    }

    override fun generateType(): Int {
        return 14
    }

    override fun generateName(): String {
        return "APP页面访问日志"
    }
}
