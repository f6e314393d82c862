/*
 * Holder keeps one shared GlideInitConfig, and its enabled flag is set true when Holder loads.
 */
package com.dravator.xinhuasdk.imageloader.config;

public class GlideInitConfig {
    public boolean enabled;

    public static class Holder {
        public static final GlideInitConfig instance = new GlideInitConfig();

        static {
            instance.enabled = true;
        }
    }
}
