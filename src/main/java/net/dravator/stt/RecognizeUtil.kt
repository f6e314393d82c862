/*
 * Keeps one lazily created RecognizeUtil whose voiceBoard field lets separate service calls reach
 * the same voice dialog.
 */
package net.dravator.stt

import net.dravator.stt.ui.SecondVoiceBoard

class RecognizeUtil {

    var voiceBoard: SecondVoiceBoard? = null

    companion object {
        @Volatile
        private var instance: RecognizeUtil? = null

        fun getInstance() =
            instance ?: synchronized(this) {
                instance ?: RecognizeUtil().also { instance = it }
            }
    }

}
