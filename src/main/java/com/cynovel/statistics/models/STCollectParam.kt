/*
 * Favorites-log event holding source identity fields and a boolean operation flag; reports type
 * code 2 and sets limit to "valid".
 */
package com.cynovel.statistics.models

class STCollectParam : BaseParam() {

    var sourceId = ""
    var sourceType = ""
    var sourceName = ""
    var operationType = false

    init {
        limit = "valid"
    }

    override fun generateType(): Int {
        return 2
    }

    override fun generateName(): String {
        return "APP收藏日志"
    }
}
