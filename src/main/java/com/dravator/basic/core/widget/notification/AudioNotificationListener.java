/*
 * Callbacks for the notification's play/pause, detail, next, previous and close actions.
 */
package com.dravator.basic.core.widget.notification;

public interface AudioNotificationListener {
    void playOrPause();

    void detail();

    void next();

    void prev();

    void close();
}
