/*
 * Post-tip event with type 12, marked valid on creation; sourceType starts as "6" and the other
 * text fields start empty.
 */
package com.cynovel.statistics.models

class STBrokeNewsParam : BaseParam() {

    override fun generateType(): Int {
        return 12
    }

    override fun generateName(): String {
        return "APP发布爆料日志"
    }

    init {
        limit = IParamLimit.KEY_VALID
    }

    var sourceId: String = ""

    // 默认来源类型
    internal var sourceType: String = "6"

    var blTitle: String = ""

    var sourceContent: String = ""

}
