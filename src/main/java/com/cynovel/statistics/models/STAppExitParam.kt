/*
 * App-exit event with type 11, marked valid and immediate on creation; its internal start time and
 * duration start at zero.
 */
package com.cynovel.statistics.models

class STAppExitParam : BaseParam() {

    override fun generateType(): Int {
        return 11
    }

    override fun generateName(): String {
        return "APP退出日志"
    }

    init {
        limit = IParamLimit.KEY_VALID
        immediate = true
    }

    internal var startTime: Long = 0

    internal var timeLength: Long = 0

}
