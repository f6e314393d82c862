/*
 * Search-log event holding the search content string; reports type code 8 and sets limit to
 * "valid".
 */
package com.cynovel.statistics.models

class STSearchParam : BaseParam() {

    var content = ""

    init {
        limit = "valid"
    }

    override fun generateType(): Int {
        return 8
    }

    override fun generateName(): String {
        return "APP搜索日志"
    }
}
