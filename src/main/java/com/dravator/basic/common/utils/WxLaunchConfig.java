package com.dravator.basic.common.utils;

/**
 * Settings of WeChat mini-program launches.
 */
public final class WxLaunchConfig {

    private WxLaunchConfig() {
    }

    /** Whether a launch probes for WeChat's provider and sends again once it is there. */
    public interface LaunchGate {
        boolean getAsBoolean();
    }
}
