package com.xiaomi.push.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;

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

    /** The radio player's notification channel (API 26+). */
    public static NotificationChannel UVUUUVU() {
        return new NotificationChannel("radio_player_channel", "电台播放", NotificationManager.IMPORTANCE_LOW);
    }

    /** The player channel stays silent: its notification is refreshed on every track change. */
    public static void VVVVUVVV(NotificationChannel channel) {
        channel.setSound(null, null);
        channel.enableVibration(false);
    }

    /** The channel the playing notification is posted on; same id as the player's channel. */
    public static NotificationChannel VUUUV() {
        NotificationChannel channel = UVUUUVU();
        VVVVUVVV(channel);
        return channel;
    }
}
