/*
 * Pager title that reports each touch-up reaching its interception step to an optional listener.
 */
package com.dravator.basic.main.widget;

import android.content.Context;
import android.view.MotionEvent;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class ChannelTitleView extends CommonPagerTitleView {

    public OnInterceptClickListener interceptClickListener;
    public interface OnInterceptClickListener {
        void onInterceptClick();
    }

    public ChannelTitleView(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (interceptClickListener != null) {
                interceptClickListener.onInterceptClick();
            }
        }
        // The listener runs before the superclass decides, and the superclass result is returned
        // unchanged, so notifying never changes where the touch goes.
        return super.onInterceptTouchEvent(event);
    }

    public void setOnInterceptClickListener(OnInterceptClickListener listener) {
        this.interceptClickListener = listener;
    }

}
