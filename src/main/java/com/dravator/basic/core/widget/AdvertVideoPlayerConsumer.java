/*
 * An RxJava Consumer that passes each emitted item to one static BaseAdvertVideoPlayer method,
 * chosen by the action code given at construction.
 */
package com.dravator.basic.core.widget;

import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.functions.Consumer;

public final class AdvertVideoPlayerConsumer implements Consumer {

    public final int action;
    public final BaseAdvertVideoPlayer player;

    public AdvertVideoPlayerConsumer(BaseAdvertVideoPlayer player, int action) {
        this.action = action;
        this.player = player;
    }

    @Override
    public final void accept(Object object) {
        switch (action) {
            case 0: {
                // Code 0 must be subscribed to an ActivityEvent stream; any other item type throws
                // ClassCastException here.
                ActivityEvent event = (ActivityEvent) object;
                BaseAdvertVideoPlayer.onLifecycleEvent(player, event);
                break;
            }
            // Every code but 0 treats the item as a Long tick value.
            default: {
                Long aLong = (Long) object;
                BaseAdvertVideoPlayer.onCountdownTick(player, aLong);
                break;
            }
        }
    }
}
