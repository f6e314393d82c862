/*
 * Push-log event with source identity and an integer operateType; reports type code 992 and sets
 * limit to "valid".
 */
package com.cynovel.statistics.models

class STPushParam : BaseParam() {
    var sourceId = ""
    var operateType = 0
    var sourceType = ""
    var sourceName = ""

    init {
        limit = "valid"
    }

    override fun generateType(): Int {
        return 992
    }

    override fun generateName(): String {
        return "APP推送日志"
    }
}
