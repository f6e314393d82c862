/*
 * Common base for statistics event parameters: each subclass supplies a numeric type and a display
 * name, and may mark itself as valid or immediate.
 */
package com.cynovel.statistics.models

abstract class BaseParam {
    var userId = ""
    var immediate: Boolean = false

    // 参数限制标记，默认为 KEY_DEFAULT，不参与序列化
    @Transient
    @IParamLimit.ParamLimit
    @get:JvmName("limit")
    @set:JvmName("limit")
    var limit: String = IParamLimit.KEY_DEFAULT

    @IParamLimit.ParamLimit
    internal fun limit(): String =  IParamLimit.KEY_VALID


    abstract fun generateType(): Int

    abstract fun generateName(): String
}
