/*
 * Share-log event with source identity and an integer channelId; reports type code 4 and sets
 * limit to "valid".
 */
package com.cynovel.statistics.models

class STShareParam : BaseParam() {
    var sourceId = ""
    var sourceType = ""
    var sourceName = ""
    var channelId = 0

    init {
        limit = "valid"
    }

    override fun generateType(): Int {
        return 4
    }

    override fun generateName(): String {
        return "APP分享日志"
    }
}
