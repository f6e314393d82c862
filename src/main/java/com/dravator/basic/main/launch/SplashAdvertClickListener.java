/*
 * Click handler for the splash advert's skip controls; both modes behave the same. A click ends
 * the advert through advertRealCallback.onAdvertFinish() only when the fragment's supportSkip flag
 * is true and a callback is set; otherwise it is ignored. Both fields are read at click time, so
 * changes made after construction take effect.
 */
package com.dravator.basic.main.launch;

import android.view.View;

public final class SplashAdvertClickListener implements View.OnClickListener {
    public final int mode;
    public final SplashAdvertFragment fragment;

    public SplashAdvertClickListener(SplashAdvertFragment fragment, int i) {
        mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SplashAdvertFragment.OnAdvertListener onAdvertListener;
        SplashAdvertFragment.OnAdvertListener onAdvertListener2;
        switch (mode) {
            case 0:
                SplashAdvertFragment advertFragment = fragment;
                if (advertFragment.supportSkip && (onAdvertListener2 = advertFragment.advertRealCallback) != null) {
                    onAdvertListener2.onAdvertFinish();
                    return;
                }
                return;
            default:
                SplashAdvertFragment advertFragment2 = fragment;
                if (advertFragment2.supportSkip && (onAdvertListener = advertFragment2.advertRealCallback) != null) {
                    onAdvertListener.onAdvertFinish();
                    return;
                }
                return;
        }
    }
}
