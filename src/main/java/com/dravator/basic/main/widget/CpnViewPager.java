/*
 * Extends SafeViewPager with two opt-in behaviours. The first is a touch rule that claims a
 * gesture once it moves more sideways than vertically. The second forces a fixed page-scroll
 * duration by swapping ViewPager's internal Scroller through reflection. Intercepting stays off
 * until setShouldInterceptTouchEvent(true) is called; until then every event goes straight to the
 * inherited logic.
 */
package com.dravator.basic.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.common.widget.SafeViewPager;

import java.lang.reflect.Field;

public class CpnViewPager extends SafeViewPager {

    public CpnViewPager(@NonNull Context context) {
        super(context);
    }

    public CpnViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * While false, onInterceptTouchEvent defers entirely to SafeViewPager and
     * lastTouchX/lastTouchY are not updated.
     */
    public boolean shouldInterceptTouchEvent=false;
    /**
     * 根据手指滑动方向重写拦截
     * */
    public float lastTouchX;
    public float lastTouchY;
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        if(!shouldInterceptTouchEvent){
            return super.onInterceptTouchEvent(ev);
        }
        try{
            switch (ev.getAction()){
                case MotionEvent.ACTION_DOWN:
                    lastTouchX =ev.getX();
                    lastTouchY =ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float XMove = ev.getX() - lastTouchX;
                    float YMove = ev.getY() - lastTouchY;
                    if (Math.abs(XMove) > Math.abs(YMove)) {
                        return true;
                    }
                    break;
            }}catch (IllegalArgumentException e) {
            return false;
        } catch (ArrayIndexOutOfBoundsException es){
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setPageScrollDuration(int duration) {
        try {
            //利用反射设置动画执行时间
            Field mScroller;
            // Replaces ViewPager's private mScroller. If the field is missing or can't be set, the
            // stack trace is printed and the pager keeps its current scroller. Each call installs
            // a fresh scroller.
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            SpeedControlScroller scroller = new SpeedControlScroller(getContext());
            scroller.scrollDuration = duration;
            mScroller.set(this, scroller);
        } catch (NoSuchFieldException | IllegalAccessException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public void setShouldInterceptTouchEvent(boolean shouldInterceptTouchEvent) {
        this.shouldInterceptTouchEvent = shouldInterceptTouchEvent;
    }

    /**
     * Both startScroll overloads drop the duration ViewPager asks for and use scrollDuration
     * instead, so page changes animate for exactly that many milliseconds.
     */
    public class SpeedControlScroller extends Scroller {
        public int scrollDuration ;


        public SpeedControlScroller(Context context) {
            super(context);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, scrollDuration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, scrollDuration);
        }
    }



}
