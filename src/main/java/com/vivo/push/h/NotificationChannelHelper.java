package com.vivo.push.h;

import android.app.NotificationChannel;

/** The app's shared notification channel helpers (not part of the push SDK). */
public final class NotificationChannelHelper {

    private NotificationChannelHelper() {
    }

    public static void enableLights(NotificationChannel channel) {
        channel.enableLights(true);
    }

    public static void enableVibration(NotificationChannel channel) {
        channel.enableVibration(true);
    }
}
