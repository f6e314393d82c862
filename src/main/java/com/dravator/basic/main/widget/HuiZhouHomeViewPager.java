/*
 * Extends the safe pager so that a caller-set flag can make it take over horizontal moves early.
 * With the flag off, interception is left entirely to the base pager. With it on, a move whose
 * horizontal offset from the down point exceeds both the vertical offset and the system touch slop
 * is intercepted at once. An IllegalArgumentException or ArrayIndexOutOfBoundsException raised
 * while handling the event makes it return false instead of propagating.
 */
package com.dravator.basic.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravator.basic.common.widget.SafeViewPager;

/**
 * 可由外部控制是否拦截水平滑动的ViewPager
 */

public class HuiZhouHomeViewPager extends SafeViewPager {

    // 手动控制是否允许拦截触摸事件
    public boolean shouldInterceptTouchEvent = false;
    // 用于记录最后一次触摸的X和Y
    public float lastTouchX;
    public float lastTouchY;
    // 滑动距离的阈值
    public final int touchSlop;

    public HuiZhouHomeViewPager(@NonNull Context context) {
        this(context, null);
    }

    public HuiZhouHomeViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // 获取系统定义的滑动距离阈值
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 如果shouldInterceptTouchEvent为false，直接交给父类处理
        if (!shouldInterceptTouchEvent) {
            return super.onInterceptTouchEvent(ev);
        }
        try {
            // getAction() is compared unmasked, so a pointer-down from an extra finger does not
            // reset the start point.
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // 记录按下位置
                    lastTouchX = ev.getX();
                    lastTouchY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // 计算滑动距离
                    float dx = ev.getX() - lastTouchX;
                    float dy = ev.getY() - lastTouchY;

                    // 如果水平滑动的距离大于阈值且大于垂直滑动距离，则拦截事件
                    if (Math.abs(dx) > Math.abs(dy) && Math.abs(dx) > touchSlop) {
                        return true;
                    }
                    break;
            }
        } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    // 提供方法允许外部控制是否拦截触摸事件
    public void setShouldInterceptTouchEvent(boolean shouldInterceptTouchEvent) {
        this.shouldInterceptTouchEvent = shouldInterceptTouchEvent;
    }
}
