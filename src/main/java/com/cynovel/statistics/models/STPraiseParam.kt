/*
 * Like-log event with source identity and an integer operationType; reports type code 5 and sets
 * limit to "valid".
 */
package com.cynovel.statistics.models

class STPraiseParam : BaseParam() {

    var sourceId = ""
    var sourceName = ""
    var sourceType = ""
    var operationType = 0

    init {
        limit = "valid"
    }

    override fun generateType(): Int {
        return 5
    }

    override fun generateName(): String {
        return "APP点赞日志"
    }
}
