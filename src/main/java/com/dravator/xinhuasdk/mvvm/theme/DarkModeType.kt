package com.dravator.xinhuasdk.mvvm.theme

/**
 * 深色模式类型；code 为持久化的类型代码
 */
enum class DarkModeType(val code: Int) {
    LIGHT(1),
    DARK(2),
    FOLLOW_SYSTEM(3);

    companion object {
        /** 未知代码返回 null */
        fun fromCode(code: Int): DarkModeType? = entries.firstOrNull { it.code == code }
    }
}
