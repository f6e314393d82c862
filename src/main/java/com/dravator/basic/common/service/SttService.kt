/*
 * Declares showing a speech-to-text dialog with a result callback, and pausing or releasing it.
 */
package com.dravator.basic.common.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Stt 服务 【speech to text】
 */
interface SttService : IProvider {
    fun showTtsDialog(context: Context, callback: (Any?) -> Unit)
    fun releaseTtsDialog()
    fun pauseTtsDialog()
}
