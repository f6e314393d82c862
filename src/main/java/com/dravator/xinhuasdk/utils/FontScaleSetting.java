package com.dravator.xinhuasdk.utils;

import com.dravator.basic.common.utils.GraySetting;

public class FontScaleSetting {

    public static volatile FontScaleSetting INSTANCE;

    /**
     * Double-checked lazy init with a volatile field. The lock is GraySetting.class, so it shares
     * that monitor.
     */
    public static FontScaleSetting getInstance() {
        if (INSTANCE == null) {
            synchronized (GraySetting.class) {
                if (INSTANCE == null) {
                    INSTANCE = new FontScaleSetting();
                }
            }
        }
        return INSTANCE;
    }

}
