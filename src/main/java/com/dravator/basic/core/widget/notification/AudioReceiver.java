/*
 * Turns the audio notification's button broadcasts into listener calls, accepting only actions
 * that end with this receiver's own hash code.
 */
package com.dravator.basic.core.widget.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AudioReceiver extends BroadcastReceiver {
    public final AudioNotificationListener listener;

    public AudioReceiver(AudioNotificationListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent != null && intent.getAction() != null) {
            String action = intent.getAction();
            if (action.equals("ACTION_PLAY_PAUSE" + this.hashCode())) {
                if (listener != null) {
                    listener.playOrPause();
                }
            } else if (action.equals("ACTION_DETAIL" + this.hashCode())) {
                if (listener != null) {
                    listener.detail();
                }
            } else if (action.equals("ACTION_NEXT" + this.hashCode())) {
                if (listener != null) {
                    listener.next();
                }
            } else if (action.equals("ACTION_PREV" + this.hashCode())) {
                if (listener != null) {
                    listener.prev();
                }
            } else if (action.equals("ACTION_CLOSE" + this.hashCode())) {
                if (listener != null) {
                    listener.close();
                }
            }
        }
    }
}
