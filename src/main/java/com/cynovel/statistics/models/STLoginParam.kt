/*
 * Login/logout log event with an integer operateType; reports type code 7 and sets limit to
 * "valid".
 */
package com.cynovel.statistics.models

class STLoginParam : BaseParam() {

    var operateType = 0

    init {
        limit = "valid"
    }

    override fun generateType(): Int {
        return 7
    }

    override fun generateName(): String {
        return "登录/登出日志"
    }
}
