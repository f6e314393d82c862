/*
 * Process-wide text-to-speech state, kept as plain fields that Java code reads directly. Engine
 * callbacks can arrive off the main thread and post their work through mainHandler.
 */
package com.dravator.basic.core.utils

import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import com.dravator.basic.core.js.XhJsCallbackSupplier
import java.util.Locale

/** State of the system text-to-speech engine shared by its listeners and runnables. */
object SystemTTSManager {
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    @JvmField
    var tts: TextToSpeech? = null

    /**
     * Stays Chinese (China) until something assigns another locale.
     */
    @JvmField
    var locale: Locale = Locale.CHINA

    @JvmField
    var ready = false

    @JvmField
    var speechCallback: XhJsCallbackSupplier? = null

    @JvmField
    var resultCallback: XhJsCallbackSupplier? = null

    @JvmField
    var fallbackCallback: XhJsCallbackSupplier? = null
}
