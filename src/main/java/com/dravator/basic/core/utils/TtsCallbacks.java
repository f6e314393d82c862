package com.dravator.basic.core.utils;

/** Callbacks of the system text-to-speech manager. */
public final class TtsCallbacks {
    public interface BooleanCallback {
        void invoke(boolean result);
    }

    /** Told whether the speech engine became ready. */
    public interface InitCallback extends BooleanCallback {
    }
}
