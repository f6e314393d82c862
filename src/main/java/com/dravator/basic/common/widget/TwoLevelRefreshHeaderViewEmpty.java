/*
 * Supplies a SmartRefreshLayout header that draws nothing of its own and ignores every layout
 * callback. The layout can still pull and refresh while showing only this plain LinearLayout and
 * any children added to it.
 */
package com.dravator.basic.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

@SuppressLint("RestrictedApi")
public class TwoLevelRefreshHeaderViewEmpty extends LinearLayout implements RefreshHeader {
    public TwoLevelRefreshHeaderViewEmpty(Context context) {
        this(context, null);
    }


    public TwoLevelRefreshHeaderViewEmpty(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    @NonNull
    public View getView() {
        // The view itself is the header content, so its own size and children are what the layout
        // measures and moves.
        return this;
    }

    @Override
    @NonNull
    public SpinnerStyle getSpinnerStyle() {
        // Translate style moves the header along with the content as it is pulled, rather than
        // fixing or scaling it in place.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        //nothing to do
    }


    /**
     * The kernel is not kept, so this header can never ask the layout to change its state or
     * height.
     */
    @Override
    public final void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        //nothing to do
    }

    /**
     * Returning false declines horizontal drag updates.
     */
    @Override
    public final boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public final void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
        //nothing to do
    }

    @Override
    public final void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        //nothing to do
    }

    @Override
    public final void onReleased(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        //nothing to do
    }

    @Override
    public final void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        //nothing to do
    }

    @Override
    public final void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        //nothing to do
    }

    /**
     * Returning 0 lets the layout retract the header with no delay after refreshing ends.
     */
    @Override
    public final int onFinish(@NonNull RefreshLayout layout, boolean success) {
        return 0;
    }

    /**
     * An empty header has nothing to open.
     */
    @Override
    public final boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }


}
