package com.xiaomi.push.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;

/** The app's shared helpers for API 26+ and API 33+ platform calls (not part of the push SDK). */
public final class PlatformCompat {

    private PlatformCompat() {
    }

    /** Registers a receiver for the app's own broadcasts (API 33+). */
    public static void registerNotExportedReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /** Registers a receiver that other apps may reach (API 33+). */
    public static void registerExportedReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    public static AudioFocusRequest.Builder newGainFocusRequestBuilder() {
        return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN);
    }

    public static AudioFocusRequest.Builder acceptDelayedFocusGain(AudioFocusRequest.Builder builder) {
        return builder.setAcceptsDelayedFocusGain(true);
    }

    /** The radio player's notification channel (API 26+). */
    public static NotificationChannel newRadioPlayerChannel() {
        return new NotificationChannel("radio_player_channel", "电台播放", NotificationManager.IMPORTANCE_LOW);
    }

    /** The player channel stays silent: its notification is refreshed on every track change. */
    public static void silence(NotificationChannel channel) {
        channel.setSound(null, null);
        channel.enableVibration(false);
    }

    /** The channel the playing notification is posted on; same id as the player's channel. */
    public static NotificationChannel newSilentRadioPlayerChannel() {
        NotificationChannel channel = newRadioPlayerChannel();
        silence(channel);
        return channel;
    }
}
