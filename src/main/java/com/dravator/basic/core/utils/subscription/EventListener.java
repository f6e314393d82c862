package com.dravator.basic.core.utils.subscription;

/** Hears the app events published through SubscriptionManager. */
public interface EventListener {
    void onEvent(Event<?> event);
}
