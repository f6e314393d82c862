package com.dravator.basic.dao.utils;

public class SubscribeUtil {

    /**
     * Holds the last update count received by the subscribe-update observer and starts at "0".
     */
    public static String updateCount = "0";

    /**
     * Event payload that carries the count to EventBus subscribers.
     */
    public static class SubscribeUpdateCountData {
        public final String count;

        public SubscribeUpdateCountData(String count) {
            this.count = count;
        }

    }
}
