package com.dravator.basic.main.launch;

import com.dravator.basic.core.widget.ConfirmOnlyPopView;

/** Listener of the emulator notice; its exit button finishes the launch screen through it. */
public final class SplashMainActivityEmulatorNoticeListener implements ConfirmOnlyPopView.OnConfirmClickListener {
    public final SplashMainActivity activity;

    public SplashMainActivityEmulatorNoticeListener(SplashMainActivity activity) {
        this.activity = activity;
    }
}
