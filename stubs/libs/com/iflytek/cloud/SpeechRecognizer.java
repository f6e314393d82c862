// Stand-in for iFlytek MSC: there is no speech engine here, so dictation reports failure.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    private final Map<String, String> parameters = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) recognizer.handler.post(() -> listener.onInit(SpeechSynthesizer.ERROR_ENGINE_INIT_FAIL));
        return recognizer;
    }

    public boolean setParameter(String key, String value) {
        if (value == null) parameters.remove(key);
        else parameters.put(key, value);
        return true;
    }

    public int startListening(RecognizerListener listener) {
        if (listener != null) {
            handler.post(() -> listener.onError(new SpeechError(SpeechSynthesizer.ERROR_ENGINE_INIT_FAIL, "speech engine not available")));
        }
        return SpeechSynthesizer.ERROR_ENGINE_INIT_FAIL;
    }

    /**
     * Unlike the real recognizer, which stops recording and delivers a result, this only drops
     * queued callbacks, so a pending onError or onInit never arrives.
     */
    public void stopListening() {
        handler.removeCallbacksAndMessages(null);
    }

    public void cancel() {
        handler.removeCallbacksAndMessages(null);
    }

    public boolean destroy() {
        handler.removeCallbacksAndMessages(null);
        return true;
    }
}
