/*
 * Adds an after-refresh tips step to SmartRefreshLayout's spinner animation. When recommend is
 * true and the header is a RecommendRefreshHeaderView, a request to close the spinner after a
 * finished refresh with non-empty tips is redirected. The header is instead held open at 35dp
 * while the tips banner widens to screen width, and one second later the header closes and the
 * banner hides. Callers set recommend and tips before the refresh finishes, and each tips value is
 * shown at most once.
 */
package com.dravator.basic.core.widget.recommend;

import android.animation.ValueAnimator;
import android.view.animation.Interpolator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.dravator.xinhuasdk.utils.DeviceUtils;

public class RecommendSmartRefreshLayout extends SmartRefreshLayout {

    /**
     * When false, animSpinner behaves exactly like the base layout.
     */
    public boolean recommend = false;
    /**
     * Text for the next banner; null or empty means a plain close. It is cleared as soon as it is
     * shown.
     */
    public String tips;

    public RecommendSmartRefreshLayout(Context context) {
        super(context);
    }

    public RecommendSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final ValueAnimator animSpinner(int endValue, int duration, Interpolator interpolator, int delayed) {
        // Only closing animations (endValue 0) are intercepted; pull and open animations pass
        // through unchanged.
        if (endValue == 0 && recommend && getRefreshHeader() instanceof RecommendRefreshHeaderView) {
            RecommendRefreshHeaderView refreshHeader = (RecommendRefreshHeaderView) getRefreshHeader();
            // After a finished refresh with pending tips: keep the header open, show the tips banner
            // widening to full screen, then close the header and hide the banner
            if (mState == RefreshState.RefreshFinish && !TextUtils.isEmpty(tips)) {
                // Replacing endValue makes the base call at the end animate to the banner's height
                // instead of 0, keeping the banner visible inside the header.
                endValue = SizeUtils.dp2px(35);
                String text = tips;
                refreshHeader.tipsView.setVisibility(VISIBLE);
                refreshHeader.tipsView.setText(text);
                ViewGroup.LayoutParams layoutParams = refreshHeader.tipsView.getLayoutParams();
                // For example, at density 3 this is 480px, and the animator grows it to the app
                // screen width, such as 1080px.
                int fromWidth = (int) DeviceUtils.dp2px(refreshHeader.getContext(), 160F);
                layoutParams.width = fromWidth;
                refreshHeader.tipsView.setLayoutParams(layoutParams);
                // Built once per header so the update listener is attached only once; later
                // displays restart this animator with its original start and end widths.
                if (refreshHeader.widthAnimator == null) {
                    refreshHeader.widthAnimator = ValueAnimator.ofInt(fromWidth, ScreenUtils.getAppScreenWidth());
                    refreshHeader.widthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            int animatedValue = (int) refreshHeader.widthAnimator.getAnimatedValue();
                            layoutParams.width = animatedValue;
                            refreshHeader.tipsView.setLayoutParams(layoutParams);
                        }
                    });
                    refreshHeader.widthAnimator.setDuration(250L);
                    refreshHeader.widthAnimator.setInterpolator(new DecelerateInterpolator());
                }
                refreshHeader.widthAnimator.start();
                // Cleared before the delayed close so that any further close request, even while
                // the state is still RefreshFinish, falls through to a normal close instead of
                // showing the banner again.
                tips = null;
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Calls super explicitly to bypass this override, closing in 100 ms with
                        // the caller's interpolator and delay. The banner grows for 250 ms, stays
                        // until the 1000 ms mark, and is hidden 500 ms after the close starts.
                        RecommendSmartRefreshLayout.super.animSpinner(0, 100, interpolator, delayed);
                        refreshHeader.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshHeader.tipsView.setVisibility(GONE);
                            }
                        }, 500);
                    }
                }, 1000);
            }
        }
        // Returns the animator for either the 35dp hold or the normal close; the animator for the
        // delayed close is never returned to the caller.
        return super.animSpinner(endValue, duration, interpolator, delayed);
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
