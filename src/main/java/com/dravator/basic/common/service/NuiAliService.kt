/*
 * Exposes a speech RecognizerProvider as a read-only property of an ARouter provider.
 */
package com.dravator.basic.common.service

import com.alibaba.android.arouter.facade.template.IProvider
import com.dravator.basic.common.widget.stt.RecognizerProvider

/**
 * 阿里语音服务
 */
interface NuiAliService : IProvider {
    val recognizer: RecognizerProvider
}
