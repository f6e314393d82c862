/*
 * Stored codes 1 to 3 map to LIGHT, DARK and FOLLOW_SYSTEM, and nightMode turns each one into the
 * matching AppCompatDelegate night-mode constant.
 */
package com.dravator.xinhuasdk.mvvm.theme

import androidx.appcompat.app.AppCompatDelegate

/**
 * 深色模式类型；code 为持久化的类型代码
 */
enum class DarkModeType(val code: Int) {
    LIGHT(1),
    DARK(2),
    FOLLOW_SYSTEM(3);

    val nightMode: Int
        get() = when (this) {
            LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
            DARK -> AppCompatDelegate.MODE_NIGHT_YES
            FOLLOW_SYSTEM -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }

    companion object {
        /** 未知代码返回 null */
        fun fromCode(code: Int): DarkModeType? = entries.firstOrNull { it.code == code }
    }
}
