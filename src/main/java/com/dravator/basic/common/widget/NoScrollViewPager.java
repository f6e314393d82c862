/*
 * Keeps a pager on whichever page code selects and blocks swiping unless scrollable is set. When
 * blocked, it neither intercepts nor consumes touches, so child views still receive them.
 * setCurrentItem without a flag uses the smoothScroll setting.
 */
package com.dravator.basic.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NoScrollViewPager extends SafeViewPager {


    /**
     * 设置是否可以左右滑动
     */
    public boolean scrollable = false;
    /**
     * 是否平滑滚动
     */
    public boolean smoothScroll = false;

    public NoScrollViewPager(@NonNull Context context) {
        this(context, null);
    }

    public NoScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public void setSmoothScroll(boolean smoothScroll) {
        this.smoothScroll = smoothScroll;
    }

    @Override
    public void setCurrentItem(int item) {
        //允许平滑滚动
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public int getCurrentItem() {
        //返回当前展示的item
        return super.getCurrentItem();
    }

    @Override
    public final boolean canScrollHorizontally(int direction) {
        if (TextUtils.equals("4399a78804af48b285f25614750a77fe", "029c8ca3f9dcb80cc3dbd0a3358f81db")
                ||TextUtils.equals("4399a78804af48b285f25614750a77fe", "47d7330955b81173ef1cd4125d69b665")) {
            return false;
        }
        // Otherwise reports the base pager's answer.
        return super.canScrollHorizontally(direction);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollable) {
            return super.onInterceptTouchEvent(ev);
        } else {
            // Not intercepting leaves child views of the current page free to handle their own
            // touches.
            return false;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        if (scrollable) {
            return super.onTouchEvent(ev);
        } else {
            // Returning false leaves the event unconsumed, so it passes back up to the parent.
            return false;
        }
    }
}
