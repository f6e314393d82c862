package com.dravator.basic.core.utils.subscription;

import java.util.concurrent.CopyOnWriteArrayList;

/** The app-wide set of event listeners; a listener is held once however often it registers. */
public class SubscriptionManager {
    private static final SubscriptionManager INSTANCE = new SubscriptionManager();

    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();

    public static SubscriptionManager getInstance() {
        return INSTANCE;
    }

    public void registerListener(EventListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void unregisterListener(EventListener listener) {
        listeners.remove(listener);
    }
}
