/*
 * Finishes system text-to-speech setup for SystemTTSManager. After a successful engine start, it
 * applies the manager's locale, marks the manager ready, attaches the progress listener and
 * reports to the init callback on the main handler. The callback is posted with code 1 for
 * success, 2 when the language data is missing or the language is unsupported, and 3 when the
 * engine itself failed to start.
 */
package com.dravator.basic.core.utils;

import android.os.Handler;
import android.speech.tts.TextToSpeech;

import app.util.CommonUtils;

import com.dravator.basic.common.utils.Logger;

/** 对应 OnInitListener.onInit(int status) */
public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final TtsCallbacks.InitCallback initCallback;

    public TtsInitListener(TtsCallbacks.InitCallback initCallback) { this.initCallback = initCallback; }

    @Override
    public final void onInit(int status) {
        Handler h = SystemTTSManager.mainHandler;
        TtsCallbacks.InitCallback cb = initCallback;
        if (status == TextToSpeech.SUCCESS) {
            TextToSpeech speech = SystemTTSManager.tts;
            // A null tts gives a null result here, which counts as success: ready is still set and
            // the callback gets code 1, although no progress listener is attached.
            Integer langResult = speech != null ? speech.setLanguage(SystemTTSManager.locale) : null;
            if (langResult == null || langResult != -1) { //如果langResult == -1，则说明语言数据丢失
                if (langResult == null || langResult != -2) { //如果langResult == -2，则说明语言不支持
                    SystemTTSManager.ready = true;
                    TextToSpeech speech2 = SystemTTSManager.tts;
                    if (speech2 != null) {
                        speech2.setOnUtteranceProgressListener(new SystemTTSManagerProgressListener());
                    }
                    Logger.debug("TTS 初始化成功");
                    h.post(new BooleanCallbackRunnable(cb, 1));
                    return;
                }
            }
            Logger.error("语言不支持: " + SystemTTSManager.locale);
            h.post(new BooleanCallbackRunnable(cb, 2));
            return;
        }
        Logger.error(CommonUtils.concatIntString(status, "TTS 初始化失败: "));
        h.post(new BooleanCallbackRunnable(cb, 3));
    }
}
