/*
 * Basic-info event with type 991, marked valid on creation; the brand comes from Build.BRAND at
 * construction, and the other user fields start as empty strings.
 */
package com.cynovel.statistics.models

import android.os.Build

class STBasicParam : BaseParam() {

    override fun generateType(): Int {
        return 991
    }

    override fun generateName(): String {
        return "APP基本信息日志"
    }

    init {
        limit = IParamLimit.KEY_VALID
    }

    var imei = ""

    // 手机供应商
    internal var phoneType: String = Build.BRAND

    var sex = ""

    var age = ""

    // 手机号码
    var phoneNumber = ""

}
