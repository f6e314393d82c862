/*
 * A BaseParam with type 10 and a fixed name, whose limit is set to KEY_VALID at construction.
 */
package com.cynovel.statistics.models

class STAppStartParam : BaseParam() {

    override fun generateType(): Int {
        return 10
    }

    override fun generateName(): String {
        return "APP启动日志"
    }

    init {
        limit = IParamLimit.KEY_VALID
    }
}
