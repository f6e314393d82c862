/*
 * Runnable that lets SplashMainActivity post launch steps, with mode choosing the step. Modes 0 to
 * 3 call the activity's static start, resume, continue and finish launch-flow methods in that
 * order. Mode 4 handles privacy agreement and any other value handles privacy rejection.
 */
package com.dravator.basic.main.launch;

public final class SplashActivityTask implements Runnable {
    public final int mode;
    public final SplashMainActivity activity;

    public SplashActivityTask(SplashMainActivity splashMainActivity, int i) {
        this.mode = i;
        this.activity = splashMainActivity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                SplashMainActivity splashMainActivity = this.activity;
                SplashMainActivity.startLaunchFlow(splashMainActivity);
                return;
            case 1:
                SplashMainActivity splashMainActivity2 = this.activity;
                SplashMainActivity.resumeLaunchFlow(splashMainActivity2);
                return;
            case 2:
                SplashMainActivity splashMainActivity3 = this.activity;
                SplashMainActivity.continueLaunchFlow(splashMainActivity3);
                return;
            case 3:
                SplashMainActivity splashMainActivity4 = this.activity;
                SplashMainActivity.finishLaunchFlow(splashMainActivity4);
                return;
            case 4:
                SplashMainActivity splashMainActivity5 = this.activity;
                // The agree callback runs before the popup is removed. privacyPop is then cleared,
                // so a second run finds null and skips removeLaunchContent.
                splashMainActivity5.onPrivacyAgreed();
                PrivacyView privacyView = splashMainActivity5.privacyPop;
                if (privacyView != null) {
                    splashMainActivity5.removeLaunchContent(privacyView);
                    splashMainActivity5.privacyPop = null;
                    return;
                }
                return;
            default:
                SplashMainActivity splashMainActivity6 = this.activity;
                // Rejection follows the same order as agreement: callback first, then the popup is
                // removed if still present and the field is cleared.
                splashMainActivity6.onPrivacyReject();
                PrivacyView privacyView2 = splashMainActivity6.privacyPop;
                if (privacyView2 != null) {
                    splashMainActivity6.removeLaunchContent(privacyView2);
                    splashMainActivity6.privacyPop = null;
                    return;
                }
                return;
        }
    }
}
