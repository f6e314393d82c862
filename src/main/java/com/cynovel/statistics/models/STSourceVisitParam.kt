/*
 * Resource-visit log event with source identity, tag, summary, path, channel, action, offtime and
 * a Long timeLength; reports type code 1.
 */
package com.cynovel.statistics.models

class STSourceVisitParam : BaseParam() {

    var sourceName = ""
    var sourceId = ""
    var sourceType = ""
    var sourceTag = ""
    var summary = ""
    var path = ""
    /**
     * A String here, whereas STShareParam holds channelId as an Int.
     */
    var channelId = ""
    var timeLength: Long = 0
    var action = ""
    var offtime = ""

    init {
        limit = "valid"
    }

    override fun generateType(): Int {
        return 1
    }

    override fun generateName(): String {
        return "APP资源访问日志"
    }
}
