/*
 * Subclass of the framework fragment callbacks that overrides nothing, so each fragment event
 * reaches the base class's empty handlers.
 */
package com.dravator.module_uar.statistic;

import android.app.FragmentManager;

import androidx.annotation.RequiresApi;

@RequiresApi
public class FragmentLifecycleCallbacks extends FragmentManager.FragmentLifecycleCallbacks {

    public FragmentLifecycleCallbacks() {
    }
}
