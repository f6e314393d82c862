/*
 * Replaces the classic pull-to-refresh header's arrow with a frame animation and drives it from
 * the refresh layout's callbacks. The animation starts while pulling, when ready to release, while
 * refreshing and in the start animator, and it stops when refreshing finishes. Titles change per
 * state from string resources, and the last-update line is hidden. A static tint, if set, colours
 * each header built after it.
 */
package com.dravator.basic.common.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.dravator.basic.common.R;

public class SmartRefreshHeaderView extends ClassicsHeader implements RefreshHeader {


    /**
     * Tracks whether the pull has reached full header height, so onMoving starts the animation
     * once per crossing rather than on every move event.
     */
    public boolean isReadyToRefresh = false;
    /**
     * This value is shared by all instances and is read only in initView, so it must be set before
     * a header is constructed. A value of 0 means no tint.
     */
    public static int tintColor;
    public AnimationDrawable animationDrawable;


    
    @Override
    public final boolean isInEditMode() {
        return true;
    }


    public SmartRefreshHeaderView(Context context) {
        this(context, null);

    }

    public SmartRefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    public void initView(Context context) {

        mArrowView.setImageResource(R.drawable.anim_refresh);
        // The anim_refresh resource must be an animation drawable, or this cast throws.
        // setProgressColor later tints this same drawable object.
        animationDrawable = (AnimationDrawable) mArrowView.getDrawable();
        if (tintColor != 0) {
            mArrowView.getDrawable().setTint(tintColor);
        }
        mTitleText.setTextColor(context.getColor(R.color.color_66));
        mEnableLastTime = false;
        mLastUpdateText.setVisibility(View.GONE);

    }

    @Override
    public final void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // States not listed here, such as None, leave both the text and the animation as they
        // were.
        switch (newState) {
            case PullDownToRefresh:
                if (!animationDrawable.isRunning()) {
                    animationDrawable.start();
                }
                mTitleText.setText(R.string.listview_header_hint_normal);
                break;
            case ReleaseToTwoLevel:
                mTitleText.setText(mTextSecondary);
                break;
            case ReleaseToRefresh:
                if (!animationDrawable.isRunning()) {
                    animationDrawable.start();
                }
                mTitleText.setText(R.string.listview_header_hint_release);
                break;
            case Refreshing:
                if (!animationDrawable.isRunning()) {
                    animationDrawable.start();
                }
                mTitleText.setText(R.string.refreshing);
                break;
            case RefreshFinish:
                if (animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
                mTitleText.setText(R.string.refresh_done);
                break;
        }
    }

    @Override
    public final void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Example: a percent of 0.8 clears the flag, and a later 1.2 starts the animation and sets
        // the flag. Further moves above 1 do nothing until the pull drops below 1 again.
        if (percent < 1 && isReadyToRefresh) {
            isReadyToRefresh = false;
        }
        if (percent >= 1.0 && !isReadyToRefresh) {
            if (!animationDrawable.isRunning()) {
                animationDrawable.start();
            }
            isReadyToRefresh = true;
        }
    }


    @Override
    public final void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        if (!animationDrawable.isRunning()) {
            animationDrawable.start();
        }
    }

    public void setProgressColor(@ColorInt int color) {
        Drawable drawable = mArrowView.getDrawable();
        if (drawable != null) {
            drawable.setTint(color);
        }

    }

    public void setStatusTextColor(@ColorInt int color) {
        mTitleText.setTextColor(color);
    }

    @Override
    public final int onFinish(@NonNull RefreshLayout layout, boolean success) {
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
        isReadyToRefresh = false;
        // The returned 0 is the delay in milliseconds that the layout waits before retracting the
        // header.
        return 0;
    }


}
