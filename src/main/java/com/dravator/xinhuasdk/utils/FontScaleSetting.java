/*
 * Holds one process-wide Context in a lazily created singleton; update and setContext both just
 * replace the stored Context.
 */
package com.dravator.xinhuasdk.utils;

import android.content.Context;

import com.dravator.basic.common.utils.GraySetting;

public class FontScaleSetting {

    public static volatile FontScaleSetting INSTANCE;
    /** The context an activity is about to attach. */
    public Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    public void update(Context context) {
        setContext(context);
    }

    public static FontScaleSetting getInstance() {
        if (INSTANCE == null) {
            // Double-checked locking on the volatile INSTANCE makes sure only one instance is
            // created; the lock is GraySetting's class object.
            synchronized (GraySetting.class) {
                if (INSTANCE == null) {
                    INSTANCE = new FontScaleSetting();
                }
            }
        }
        return INSTANCE;
    }

}
