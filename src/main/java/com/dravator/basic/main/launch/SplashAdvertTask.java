/*
 * Runnable that ends the splash advert. Both modes call advertRealCallback.onAdvertFinish() when a
 * callback is set. Unlike SplashAdvertClickListener, neither checks supportSkip, so the advert
 * ends whether or not skipping is allowed.
 */
package com.dravator.basic.main.launch;

public final class SplashAdvertTask implements Runnable {
    public final int mode;
    public final SplashAdvertFragment fragment;

    public SplashAdvertTask(SplashAdvertFragment fragment, int i) {
        mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                SplashAdvertFragment.OnAdvertListener onAdvertListener = fragment.advertRealCallback;
                if (onAdvertListener != null) {
                    onAdvertListener.onAdvertFinish();
                    return;
                }
                return;
            default:
                SplashAdvertFragment.OnAdvertListener onAdvertListener2 = fragment.advertRealCallback;
                if (onAdvertListener2 != null) {
                    onAdvertListener2.onAdvertFinish();
                    return;
                }
                return;
        }
    }
}
