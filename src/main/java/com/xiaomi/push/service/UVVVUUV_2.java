package com.xiaomi.push.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

/** The app's shared helpers for API 26+ and API 33+ platform calls (not part of the push SDK). */
public final class UVVVUUV_2 {

    private UVVVUUV_2() {
    }

    /** Registers a receiver for the app's own broadcasts (API 33+). */
    public static void UUVUVVUVUUUUU(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /** Registers a receiver that other apps may reach (API 33+). */
    public static void VUUVUVUVVVU(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    public static AudioFocusRequest.Builder VVUUVVVVU() {
        return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN);
    }

    public static AudioFocusRequest.Builder UVUVVUVUUVV(AudioFocusRequest.Builder builder) {
        return builder.setAcceptsDelayedFocusGain(true);
    }
}
