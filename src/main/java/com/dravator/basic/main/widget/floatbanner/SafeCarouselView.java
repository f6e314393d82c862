/*
 * Wraps a ViewPager2 in a frame and advances it on a timer while auto-play is on, the view is
 * attached and no finger is down. Touch events pause the timer on down and restart it on up or
 * cancel; attach and detach start and stop it. All scheduling goes through the view's own message
 * queue with one shared Runnable.
 */
package com.dravator.basic.main.widget.floatbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class SafeCarouselView extends FrameLayout {

    public final ViewPager2 viewPager;
    public long autoScrollInterval = 3000;
    public boolean autoPlayEnabled = false;
    public boolean isAttached = false;
    public boolean isTouching = false;

    public SafeCarouselView(@NonNull Context context) {
        this(context, null);
    }

    public SafeCarouselView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        viewPager = new ViewPager2(context);
        // The first child of a ViewPager2 is its internal RecyclerView, which is where overscroll
        // glow has to be turned off.
        View recyclerView = viewPager.getChildAt(0);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER); // 彻底禁用

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(viewPager, params);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isTouching = true;
                // Dropping the pending task on touch down keeps a timed page change from fighting
                // the user's swipe.
                removeCallbacks(autoScrollTask);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isTouching = false;
                if (autoPlayEnabled && isAttached) {
                    postDelayed(autoScrollTask, autoScrollInterval);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        isAttached = true;
        if (autoPlayEnabled) {
            // Removing before posting keeps a second attach from queuing the task twice and
            // doubling the paging speed.
            removeCallbacks(autoScrollTask);
            postDelayed(autoScrollTask, autoScrollInterval);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isAttached = false;
        removeCallbacks(autoScrollTask);
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        viewPager.setAdapter(adapter);
        if (adapter != null && adapter.getItemCount() > 1) {
            // Starting in the middle lets the user swipe both ways; with 5 items the pager opens
            // at index 5 / 2 = 2.
            viewPager.setCurrentItem(adapter.getItemCount() / 2, false);
        }
    }

    // 自动翻页任务
    public final Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            if (autoPlayEnabled && isAttached && !isTouching && viewPager.getAdapter() != null) {
                int itemCount = viewPager.getAdapter().getItemCount();
                if (itemCount > 1) {
                    // The modulo wraps the last page back to the first: at index 4 of 5, (4 + 1) %
                    // 5 = 0.
                    viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % itemCount, true);
                }
                // The task only re-posts itself while every condition above holds; once it stops,
                // a touch up or a new attach is needed to start it again.
                postDelayed(this, autoScrollInterval);
            }
        }
    };
}
