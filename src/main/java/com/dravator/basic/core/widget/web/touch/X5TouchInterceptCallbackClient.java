/*
 * Resolves touch conflicts between an X5 web view and a scrolling parent by routing the web view's
 * callbacks through here and then on to its super_ methods. onTouchEvent records the down point
 * and waits for the touch slop to be passed before deciding whether a drag is horizontal or
 * vertical. It then tells the parent whether it may intercept. onOverScrolled feeds that decision
 * by saving whether the page hit an edge on each axis. The parent is blocked from intercepting on
 * each down and released on up or cancel, and an optional listener hears the start and end of each
 * gesture.
 */
package com.dravator.basic.core.widget.web.touch;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import com.tencent.smtt.sdk.WebViewCallbackClient;
import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.core.base.WebViewTouchListener;
import com.dravator.basic.core.widget.web.X5AdvancedWebView;

/**
 * 具有拦截事件功能的{@link X5AdvancedWebView}使用的{@link WebViewCallbackClient}
 * 主要功能:
 * 1.嵌套滑动冲突处理
 * 2.拦截事件
 *
 * @see X5AdvancedWebView
 * @see X5TouchInterceptClientExtension
 */
public class X5TouchInterceptCallbackClient implements WebViewCallbackClient {
    /**
     * The web view whose super_ methods carry out the default behaviour behind every callback
     * here.
     */
    public final X5AdvancedWebView webView;
    //水平移动标记
    public boolean isHorizontalDragging;
    //x轴按下位置
    public float downX = 0;
    //x轴上一次滑动位置
    public float lastInterceptX;
    //可水平滑动
    public boolean canHorizontalScroll;
    //垂直移动标记
    public boolean isVerticalDragging;
    //y轴按下位置
    public float downY = 0;
    //y轴上一次滑动位置
    public float lastInterceptY;
    //可垂直滑动
    public boolean canVerticalScroll;
    //当前跟踪的手指id
    public int activePointerId = -1;
    //最小移动距离
    public final float touchSlop;
    //触摸开始/结束回调
    public WebViewTouchListener touchListener;

    public X5TouchInterceptCallbackClient(X5AdvancedWebView webView) {
        this.webView = webView;
        // Scaled touch slop in pixels for this device, read once; a move must exceed it on an axis
        // before a drag direction is chosen.
        this.touchSlop = ViewConfiguration.get(webView.getContext()).getScaledTouchSlop();
    }


    @Override
    public final boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent, View view) {
        return this.webView.super_overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event, View view) {
        int actionIndex = event.getActionIndex();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = event.getPointerId(0);
                // Coordinates are rounded to whole pixels by adding 0.5 and truncating, so 10.6
                // becomes 11; both the down point and the reference point start here.
                downX = lastInterceptX = (int) (event.getX() + 0.5f);
                downY = lastInterceptY = (int) (event.getY() + 0.5f);
                isHorizontalDragging = false;
                isVerticalDragging = false;
                canHorizontalScroll = false;
                // Vertical starts true and horizontal false, so until onOverScrolled reports
                // otherwise a vertical drag releases the parent and a horizontal drag keeps it
                // blocked.
                canVerticalScroll = true;
                if (webView.getParent() != null) {
                    // Blocks the parent at once so the web view receives the whole gesture until a
                    // direction is decided.
                    webView.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (touchListener != null) {
                    touchListener.onTouchStart();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int activePointerIndex = event.findPointerIndex(activePointerId);
                // A pointer id missing from this event ends handling here, and the event is not
                // passed to the web view's own onTouchEvent.
                if (activePointerIndex < 0 || activePointerIndex >= event.getPointerCount()) {
                    return false;
                }
                float x = event.getX(activePointerIndex);
                float diffX = Math.abs(x - lastInterceptX);
                float y = event.getY(activePointerIndex);
                float diffY = Math.abs(y - lastInterceptY);
                // A direction is chosen once movement since the reference point exceeds both the
                // slop and the movement on the other axis. Switching to the other axis needs a new
                // move on it that passes the same test.
                if (!isHorizontalDragging && (diffX > touchSlop && diffX > diffY)) {
                    // The reference moves to the slop boundary on the drag side, so with downX
                    // 100, slop 8 and x 120, lastInterceptX becomes 108.
                    lastInterceptX = ((x - downX > 0) ? (downX + touchSlop) : (downX - touchSlop));
                    lastInterceptY = y;
                    isHorizontalDragging = true;
                    isVerticalDragging = false;
                } else if (!isVerticalDragging && (diffY > touchSlop && diffY > diffX)) {
                    lastInterceptX = x;
                    lastInterceptY = ((y - downY > 0) ? (downY + touchSlop) : (downY - touchSlop));
                    isHorizontalDragging = false;
                    isVerticalDragging = true;
                }
                // Each move re-applies the choice: the parent may intercept only while the latest
                // onOverScrolled reported the page clamped on the drag axis.
                if (isHorizontalDragging) {
                    Logger.info("onTouchEvent:水平滑动:" + (!canHorizontalScroll));
                    ViewParent parent;
                    if ((parent = webView.getParent()) != null) {
                        parent.requestDisallowInterceptTouchEvent(!canHorizontalScroll);
                    }
                }
                if (isVerticalDragging) {
                    Logger.info("onTouchEvent:垂直滑动:" + (!canVerticalScroll));
                    ViewParent parent;
                    if ((parent = webView.getParent()) != null) {
                        parent.requestDisallowInterceptTouchEvent(!canVerticalScroll);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Up and cancel clear both drag flags and release the parent, so the next gesture
                // starts with a fresh decision.
                isHorizontalDragging = false;
                isVerticalDragging = false;
                ViewParent parent;
                if ((parent = webView.getParent()) != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                if (touchListener != null) {
                    touchListener.onTouchEnd();
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // The new finger takes over tracking, and its position becomes the new down and
                // reference point; an out-of-range index stops the event from reaching the web
                // view.
                activePointerId = event.getPointerId(actionIndex);
                if (actionIndex >= 0 && actionIndex < event.getPointerCount()) {
                    downX = lastInterceptX = (int) (event.getX(actionIndex) + 0.5f);
                    downY = lastInterceptY = (int) (event.getY(actionIndex) + 0.5f);
                    break;
                }
                return false;
            case MotionEvent.ACTION_POINTER_UP:
                // When the tracked pointer lifts, the other one is tracked from its position.
                if (event.getPointerId(actionIndex) == activePointerId) {
                    // Picks index 1 when index 0 lifted and index 0 otherwise, so with two fingers
                    // the one still down is tracked.
                    int newIndex = actionIndex == 0 ? 1 : 0;
                    activePointerId = event.getPointerId(newIndex);
                    downX = lastInterceptX = (int) (event.getX(newIndex) + 0.5f);
                    downY = lastInterceptY = (int) (event.getY(newIndex) + 0.5f);
                }
                break;
            default:
                break;
        }
        // Each case that did not return early hands the event to the web view's default handling
        // and returns its result.
        return webView.super_onTouchEvent(event);
    }

    @Override
    public final void computeScroll(View view) {
        webView.super_computeScroll();
    }

    @Override
    public final void invalidate() {

    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event, View view) {
        return webView.super_dispatchTouchEvent(event);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event, View view) {
        return webView.super_onInterceptTouchEvent(event);
    }

    @Override
    public final void onOverScrolled(int x, int y, boolean clampedX, boolean clampedY, View view) {
        // The clamp flags are stored before the default handling runs, and the next move in
        // onTouchEvent reads them.
        this.canHorizontalScroll = clampedX;
        this.canVerticalScroll = clampedY;
        webView.super_onOverScrolled(x, y, clampedX, clampedY);
        Logger.info("onOverScrolled:canHorizontalScroll:" + canHorizontalScroll + ";canVerticalScroll:" + canVerticalScroll);
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt, View view) {
        webView.super_onScrollChanged(l, t, oldl, oldt);
    }

}
