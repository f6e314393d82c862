/*
 * Wraps an optional ARouter NavCallback and an optional ActionCallback. Every navigation event is
 * forwarded unchanged to the wrapped callback, and on arrival only, the action is also invoked.
 */
package com.dravator.basic.core.utils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.dravator.basic.core.utils.NavigationHelper.ActionCallback;

class ARouterUtilsForwardingNavCallback extends NavCallback {
    public final NavCallback callback;
    /**
     * Either field may be null. Each use is null-checked, so a wrapper built with both fields null
     * ignores all events.
     */
    public final ActionCallback action;

    public ARouterUtilsForwardingNavCallback(NavCallback callback, ActionCallback action) {
        this.callback = callback;
        this.action = action;
    }

    @Override
    public void onFound(Postcard postcard) {
        if (this.callback != null) {
            this.callback.onFound(postcard);
        }
    }

    @Override
    public void onLost(Postcard postcard) {
        if (this.callback != null) {
            this.callback.onLost(postcard);
        }
    }

    /**
     * If the action throws, the wrapped callback's onArrival is not reached.
     */
    @Override
    public void onArrival(Postcard postcard) {
        // run the extra action before forwarding the arrival
        if (this.action != null) {
            this.action.invoke();
        }

        if (this.callback != null) {
            this.callback.onArrival(postcard);
        }
    }

    @Override
    public void onInterrupt(Postcard postcard) {
        if (this.callback != null) {
            this.callback.onInterrupt(postcard);
        }
    }
}
