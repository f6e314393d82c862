/*
 * Wraps a mini program API reply; isSuccess is true only when status equals 200.
 */
package com.dravator.basic.core.widget.web.miniprogram

import androidx.annotation.Keep

@Keep
data class MiniProgramResponse(
    val msg: String,
    val status: Int,
    val obj: AppBean
) {
    fun isSuccess(): Boolean {
        return status == 200
    }
}
