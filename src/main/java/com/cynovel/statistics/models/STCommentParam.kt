/*
 * Comment-log event carrying source identity and the comment text; reports type code 3 and sets
 * limit to "valid".
 */
package com.cynovel.statistics.models

class STCommentParam : BaseParam() {

    var sourceId = ""
    var sourceName = ""
    var sourceType = ""
    var commentDetail = ""

    override fun generateType(): Int {
        return 3
    }

    override fun generateName(): String {
        return "APP评论日志"
    }

    init {
        limit = "valid"
    }
}
