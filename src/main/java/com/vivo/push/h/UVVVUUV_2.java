package com.vivo.push.h;

import android.app.NotificationChannel;

/** The app's shared notification channel helpers (not part of the push SDK). */
public final class UVVVUUV_2 {

    private UVVVUUV_2() {
    }

    public static void VVUVUVVVUVU(NotificationChannel channel) {
        channel.enableLights(true);
    }

    public static void VUUUV(NotificationChannel channel) {
        channel.enableVibration(true);
    }
}
