/*
 * Declares text-to-speech control: speaking starts with text, a lengthMode flag and six callbacks,
 * and can then be paused, resumed, stopped or destroyed. It also exposes an integer state and a
 * word RecognizerProvider.
 */
package com.dravator.basic.common.service

import com.alibaba.android.arouter.facade.template.IProvider
import com.dravator.basic.common.widget.stt.RecognizerProvider

/**
 * Tts 服务 【text to speech】
 */
interface TtsService : IProvider {

    fun startSpeaking(
        text: String, lengthMode: Boolean,
        onBegin: () -> Unit,
        onProgress: (Any?, Any?, Any?, Any?) -> Unit,
        onFinish: () -> Unit,
        onError: () -> Unit,
        onEvent: (Any?, Any?, Any?) -> Unit,
        onFinish2: (Any?) -> Unit,
    )

    fun destroyTts()
    fun stopSpeaking()
    fun pauseSpeaking()
    fun resumeSpeaking()
    fun getWordRecognizerProvider(): RecognizerProvider
    fun getState(): Int
    fun setState(state: Int)

}
