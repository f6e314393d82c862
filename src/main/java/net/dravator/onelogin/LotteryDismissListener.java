/*
 * Resumes the post-login flow once the new-account lottery dialog closes, by running
 * OneLoginView.afterLogin on the main thread 200 ms later.
 */
package net.dravator.onelogin;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

class LotteryDismissListener implements DialogInterface.OnDismissListener {
    public final OneLoginView view;

    public LotteryDismissListener(OneLoginView view) {
        this.view = view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        //延迟200毫秒后继续登录后续流程
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> OneLoginView.afterLogin(view),
                200L
        );
    }
}
