package com.dravator.basic.core.utils;

import android.speech.tts.UtteranceProgressListener;

/** Utterance progress of the system speech engine: start, done and error run their callbacks on the main thread. */
public final class SystemTTSManagerProgressListener extends UtteranceProgressListener {
    @Override
    public void onStart(String utteranceId) {
        SystemTTSManager.mainHandler.post(new SystemTtsRunnable(3));
    }

    @Override
    public void onDone(String utteranceId) {
        SystemTTSManager.mainHandler.post(new SystemTtsRunnable(2));
    }

    @Override
    public void onError(String utteranceId) {
        SystemTTSManager.mainHandler.post(new SystemTtsRunnable(1));
    }
}
