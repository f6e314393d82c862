// Stand-in for iFlytek MSC: there is no speech engine here, so start-up reports failure.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    public static final int ERROR_ENGINE_INIT_FAIL = 21003;
    private final Map<String, String> parameters = new HashMap<>();

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onInit(ERROR_ENGINE_INIT_FAIL));
        return new SpeechSynthesizer();
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onCompleted(new SpeechError(ERROR_ENGINE_INIT_FAIL, "speech engine not available")));
        }
        return ERROR_ENGINE_INIT_FAIL;
    }

    /**
     * Empty here, where the real synthesizer halts playback; the onCompleted failure that
     * startSpeaking posted still arrives.
     */
    public void stopSpeaking() {
    }

    public void pauseSpeaking() {
    }

    public void resumeSpeaking() {
    }

    public boolean destroy() {
        return true;
    }

    public boolean setParameter(String key, String value) {
        if (value == null) parameters.remove(key);
        else parameters.put(key, value);
        return true;
    }
}
