/*
 * Media-visit log event with source identity, offtime, liveType and heartbeatLength; reports type
 * code 6 and sets limit to "valid".
 */
package com.cynovel.statistics.models

class STMediaVisitParam : BaseParam() {
    var sourceId = ""
    var sourceName = ""
    var offtime = ""
    var liveType = 0
    var heartbeatLength = 0

    init {
        limit = "valid"
    }

    override fun generateType(): Int {
        return 6
    }

    override fun generateName(): String {
        return "APP媒体访问日志"
    }
}
