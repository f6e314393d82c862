package com.dravator.basic.main.launch;

import com.dravator.basic.core.widget.ConfirmOnlyPopView;

/** Listener of the emulator notice; its exit button finishes the launch screen through it. */
public final class SplashMainActivity$onLaunchInit$confirmOnlyPopView$1 implements ConfirmOnlyPopView.OnConfirmClickListener {
    public final SplashMainActivity this$0;

    public SplashMainActivity$onLaunchInit$confirmOnlyPopView$1(SplashMainActivity activity) {
        this.this$0 = activity;
    }
}
