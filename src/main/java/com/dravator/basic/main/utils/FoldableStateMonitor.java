/*
 * Keeps a compact flag in step with configuration changes, set when the smallest screen width is
 * under 600dp.
 */
package com.dravator.basic.main.utils;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.window.layout.WindowLayoutInfo;

public class FoldableStateMonitor implements DefaultLifecycleObserver, ComponentCallbacks {

    /**
     * True after the last configuration change reported smallestScreenWidthDp below 600; starts
     * false.
     */
    public boolean compact;


    @Override
    public final void onConfigurationChanged(@NonNull Configuration configuration) {
        int smallestScreenWidthDp = configuration.smallestScreenWidthDp;
        // A width of 599dp counts as compact, while 600dp does not.
        boolean  toCompact = smallestScreenWidthDp < 600;
        // The flag is written only when the state flips; a change that stays on the same side of
        // 600 leaves it as is.
        if (toCompact && !compact) {
            compact = true;
            return;
        }
        if (!toCompact && compact) {
            compact = false;
        }
    }

    @Override
    public final void onLowMemory() {

    }

    @Override
    public final void onStart(@NonNull LifecycleOwner owner) {
        throw new NullPointerException();
    }

    @Override
    public final void onStop(@NonNull LifecycleOwner owner) {
        throw new NullPointerException();
    }

    @Override
    public final void onDestroy(@NonNull LifecycleOwner owner) {
        throw new NullPointerException();
    }


    public interface FoldableStateListener {
    }

    public class FoldStateObserver implements Consumer<WindowLayoutInfo> {

        @Override
        public final void accept(WindowLayoutInfo value) {
            value.getDisplayFeatures().iterator().hasNext();
            throw new NullPointerException();
        }
    }
}
