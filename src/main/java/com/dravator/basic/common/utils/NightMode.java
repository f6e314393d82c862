/*
 * Keeps one process-wide night-mode flag. It is seeded from the stored "night" boolean when
 * getInstance first loads the holder class, and setNightMode changes only this in-memory value.
 */
package com.dravator.basic.common.utils;

public class NightMode {

    public boolean nightMode;

    public static NightMode getInstance() {
        return SingleHolder.INSTANCE;
    }

    public boolean getNightMode() {
        return nightMode;
    }

    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
    }

    public static class SingleHolder {
        public static final NightMode INSTANCE = new NightMode();

        static {
            INSTANCE.nightMode = SPUtils.getBoolean(Utils.getApp(), "night");
        }
    }

}
