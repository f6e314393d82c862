/*
 * Adds swipe-back to an activity. The helper moves the decor view's first child into a FrameLayout
 * whose ViewDragHelper lets that child be dragged right, but only from the left edge.
 * onActivityCreate must run before onPostCreate, because onPostCreate uses the layout that
 * onActivityCreate creates. On release the child settles either back to 0 or fully to the right,
 * and reaching the full width finishes the activity with no transition.
 */
package com.dravator.xinhuasdk.base.swipeback;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

/**
 * 左缘右滑返回：把 Activity 的内容包进可拖动的容器，拖过一半宽度即关闭页面
 */
public class SwipeBackActivityHelper {

    private final Activity activity;
    /**
     * Null until onActivityCreate runs, so getSwipeBackView returns null before then.
     */
    private SwipeBackLayout swipeBackLayout;

    public SwipeBackActivityHelper(Activity activity) {
        this.activity = activity;
    }

    /** 在 onCreate 中调用：窗口透明，滑动时露出下层页面 */
    public void onActivityCreate() {
        // The transparent window background is what lets the page underneath show through while
        // the content is dragged aside.
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        swipeBackLayout = new SwipeBackLayout(activity);
    }

    /** 在 onPostCreate 中调用：内容视图已就绪，放进滑动容器 */
    public void onPostCreate() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        // The identity check stops a second onPostCreate from wrapping the layout inside itself.
        if (content == null || content == swipeBackLayout) {
            return;
        }
        // The child must leave the decor first, because a view that already has a parent cannot be
        // added to another ViewGroup.
        decor.removeView(content);
        swipeBackLayout.addView(content);
        decor.addView(swipeBackLayout);
    }

    public View getSwipeBackView() {
        return swipeBackLayout;
    }

    private class SwipeBackLayout extends FrameLayout {
        private final ViewDragHelper dragHelper;

        SwipeBackLayout(Context context) {
            super(context);
            dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
                @Override
                public boolean tryCaptureView(@NonNull View child, int pointerId) {
                    // A child is captured only for a pointer that touched the left edge, which
                    // setEdgeTrackingEnabled below turns on.
                    return dragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
                }

                @Override
                public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                    // Keeps left within 0 to width, so the page never moves left of its origin.
                    // With width 1080, a drag to 1200 stays at 1080.
                    return Math.max(0, Math.min(left, getWidth()));
                }

                @Override
                public int getViewHorizontalDragRange(@NonNull View child) {
                    return getWidth();
                }

                @Override
                public void onViewReleased(@NonNull View child, float xvel, float yvel) {
                    // Past half the width the child settles off-screen, otherwise it goes back.
                    // With width 1080, left 600 is more than 540 and settles at 1080, while left
                    // 500 settles at 0. Release velocity is ignored.
                    int left = child.getLeft() > getWidth() / 2 ? getWidth() : 0;
                    dragHelper.settleCapturedViewAt(left, 0);
                    // Invalidating triggers computeScroll, which drives the settle frames.
                    invalidate();
                }

                @Override
                public void onViewPositionChanged(@NonNull View child, int left, int top, int dx, int dy) {
                    // This runs on every position change, settle frames included. The isFinishing
                    // check keeps finish from being called twice once the child reaches the right
                    // edge.
                    if (left >= getWidth() && !activity.isFinishing()) {
                        activity.finish();
                        // No exit animation is played, since the page has already slid off.
                        activity.overridePendingTransition(0, 0);
                    }
                }
            });
            dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return dragHelper.shouldInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            dragHelper.processTouchEvent(event);
            // Always returning true keeps the rest of the gesture coming here, so the helper sees
            // the whole drag.
            return true;
        }

        @Override
        public void computeScroll() {
            // Each frame moves the settle one step forward, and invalidating again until
            // continueSettling returns false animates it to its end.
            if (dragHelper.continueSettling(true)) {
                postInvalidateOnAnimation();
            }
        }
    }
}
