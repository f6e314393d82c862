/*
 * Full-screen navigation screen that hosts QinLaiNavigationFragment beneath a countdown ring and
 * closes itself when the countdown finishes. The ring's animator is paused and resumed with the
 * activity's lifecycle, and it is cancelled and reset when the activity is destroyed. If the
 * countdown ends while another activity is on top, only the isCountdownEnd flag is set, and
 * onResume finishes this activity when the user returns. Cached site info is applied at start-up,
 * and a version check is triggered when that info carries a version JSON path.
 */
package com.dravator.basic.main.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.vector.update_app.UpdateDialogFragment;
import com.dravator.basic.common.utils.DeviceUtils;
import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.SystemBarUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.dravator.basic.dao.utils.HandlePresenterUtils;
import com.dravator.basic.main.R;
import com.dravator.basic.main.fragment.QinLaiNavigationFragment;
import com.dravator.basic.main.widget.CountdownRing;

@Route(path = "/main/QinLaiNagivationActivity")
public class QinLaiNavigationActivity extends BaseActivity {

    CountdownRing countdownRing;
    /**
     * Time of the last back press that only showed the exit hint; 0 means none yet.
     */
    private long exitTime = 0;
    /**
     * Lets onResume finish the activity when the countdown ended while it was not in front.
     */
    private boolean isCountdownEnd = false;

    private void handleCountdownFinished() {
        isCountdownEnd = true;
        Activity resumedActivity = ActivityUtils.getTopActivity();
        // The activity is finished only while it is the top activity; otherwise closing is
        // deferred to onResume through isCountdownEnd.
        if (resumedActivity == this) {
            // Clears the update dialog's static shown flag before leaving, so it does not stay set
            // after this screen closes.
            if (UpdateDialogFragment.isShow) {
                UpdateDialogFragment.isShow = false;
            }
            finish();
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_qinlai_navigation;
    }

    public void handleSiteInfoResult() {
        RequestSiteInfoResult requestSiteInfoResult = new LocalDataManager(context).getSiteInfo();
        if (requestSiteInfoResult != null) {
            // Cached site info is applied only when the theme does not already have site info, so
            // it never overwrites site info already applied.
            if (!AppThemeInstance.getInstance().isHasSiteInfo()) {
                HandlePresenterUtils.applySiteInfo(this, requestSiteInfoResult);
            }
        }
        if (requestSiteInfoResult != null && !TextUtils.isEmpty(requestSiteInfoResult.getVersionJsonPath())) {
            checkVersionUpdate(requestSiteInfoResult.getVersionJsonPath());
        }
    }

    @Override
    public void initData() {
        addFragment(R.id.container, new QinLaiNavigationFragment());
        handleSiteInfoResult();

        countdownRing = findViewById(R.id.countdown);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) countdownRing.getLayoutParams();
        // Pushes the ring below the status bar plus 10 dp, which is needed because the screen is
        // full-screen and content starts at the top edge.
        layoutParams.topMargin = (int) (SystemBarUtils.getStatusBarHeight(context) + DeviceUtils.dpToPx(10f));
        countdownRing.setLayoutParams(layoutParams);
        countdownRing.startCountdown();
        // The finish listener is attached after the countdown starts, so the listener must be in
        // place before the countdown reaches zero for the screen to close.
        countdownRing.setOnCountdownFinishListener(() -> handleCountdownFinished());
    }

    @Override
    public boolean fullScreen() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // A back press exits only within 2000 ms of the previous one; with exitTime at 0 the first
        // press always just shows the hint and records the time.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            HToast.showResId(R.string.main_string_exit);
            exitTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    private void checkVersionUpdate(String versionUrl) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countdownRing != null) {
            // Cancels the animator and resets the ring's progress and remaining seconds to the
            // full countdown, so no animation keeps running after the screen is gone.
            ValueAnimator animator = countdownRing.animator;
            if (animator != null) {
                animator.cancel();
                countdownRing.animator = null;
            }
            countdownRing.progress = 0.0F;
            countdownRing.remainingSeconds = countdownRing.countdownSeconds;
            countdownRing.invalidate();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (countdownRing != null) {
            ValueAnimator animator = countdownRing.animator;
            if (animator != null) {
                animator.pause();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers a countdown that finished while this screen was in the background.
        if (isCountdownEnd) {
            finish();
            return;
        }
        if (countdownRing != null) {
            ValueAnimator animator = countdownRing.animator;
            if (animator != null) {
                animator.resume();
            }
        }
    }
}
