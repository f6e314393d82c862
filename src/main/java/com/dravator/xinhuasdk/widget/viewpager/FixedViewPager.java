/*
 * A ViewPager that decides on each touch move whether its parent may steal the gesture. On
 * ACTION_DOWN it blocks parent interception and records the touch point. On ACTION_MOVE it
 * compares the offset from that point and lets the parent intercept in only one case: a rightward
 * horizontal drag on the first page. Every event is then passed on to ViewPager's normal handling.
 */
package com.dravator.xinhuasdk.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class FixedViewPager extends ViewPager {
    /**
     * lastX and lastY are written only on ACTION_DOWN, so each move is measured from where the
     * finger first went down, not from the previous move.
     */
    public float lastX;
    public float lastY;

    public FixedViewPager(Context context) {
        super(context);
    }

    public FixedViewPager(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The parent is blocked from the start of each gesture, so it cannot take the
                // gesture before the first move is judged.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = ev.getX();
                float currentY = ev.getY();
                float dx = currentX - lastX;
                float dy = currentY - lastY;
                // Example: down at (100, 200), then a move to (130, 210) gives dx 30 and dy 10, so
                // the drag counts as horizontal and rightward. On page 0 the next branch releases
                // the parent.
                if (Math.abs(dx) > Math.abs(dy)) {  // 判定为水平方向滑动
                    if (getCurrentItem() == 0 && dx > 0) {// 若当前为第一个tab且向右滑动
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else if (getCurrentItem() == getAdapter().getCount() - 1 && dx < 0) {// 若当前为最后一个tab且向左滑动
                        getParent().requestDisallowInterceptTouchEvent(true);//事件由自己处理
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                } else { // 竖直方向滑动
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
