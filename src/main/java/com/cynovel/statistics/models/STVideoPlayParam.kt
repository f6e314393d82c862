/*
 * Video-play log event with source identity, a Long contentLength and an isComplete flag; reports
 * type code 9 and sets limit to "valid".
 */
package com.cynovel.statistics.models

class STVideoPlayParam : BaseParam() {

    var sourceId = ""
    var contentLength: Long = 0
    var sourceName = ""
    var isComplete = false

    init {
        limit = "valid"
    }

    override fun generateType(): Int {
        return 9
    }

    override fun generateName(): String {
        return "APP视频播放日志"
    }
}
