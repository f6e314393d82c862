/*
 * Hosts a ViewPager2 that pages forward every 3 seconds on the main thread and wraps from the last
 * page back to the first. startToAutoPlay reads the page count and starts the timer. A drag stops
 * the timer, and once the pager is idle again the timer restarts after 3 seconds. Detaching from
 * the window removes pending posts and unregisters the page callback.
 */
package com.dravator.basic.main.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.dravator.basic.main.R;

    /**
     * itemCount is refreshed only by startToAutoPlay, so startToAutoPlay must be called again
     * after the adapter's page count changes.
     */
    public class ItemViewPage2 extends LinearLayout {
    public ViewPager2 viewPager;
    public int itemCount = 0; // 页面数量
    public Handler handler;
    public Runnable autoScrollRunnable;
    public ViewPager2.OnPageChangeCallback pageChangeCallback;

    public ItemViewPage2(Context context) {
        super(context);
        init(context);
    }

    public ItemViewPage2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemViewPage2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_item_viewpager2, this, true);
        viewPager = findViewById(R.id.viewPager2_channel);
        handler = new Handler(Looper.getMainLooper());

        autoScrollRunnable = new Runnable() {
            @Override
            public void run() {
                // The runnable reposts itself only while these checks pass, so an empty pager or a
                // single page ends the chain. With 3 pages, the order runs 0, 1, 2, 0, and so on.
                if (viewPager != null && viewPager.getAdapter() != null && itemCount > 1) {
                    int currentItem = viewPager.getCurrentItem();
                    if (currentItem == itemCount - 1) {
                        viewPager.setCurrentItem(0, true); // 滚到第一页
                    } else {
                        viewPager.setCurrentItem(currentItem + 1, true); // 滚到下一页
                    }
                    handler.postDelayed(this, 3000); // 每隔3秒滚动一次
                }
            }
        };

        // 监听滑动状态，拖动时临时停止定时器，松开后延迟恢复
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            private boolean stoppedByDrag = false; // 标记是否是拖动导致的暂停

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    if (handler != null && autoScrollRunnable != null) {
                        handler.removeCallbacks(autoScrollRunnable);
                        // Only a drag-caused pause restarts the timer, so the idle state after the
                        // timer's own smooth scrolls does not post a second copy.
                        stoppedByDrag = true;
                    }
                } else if (state == ViewPager2.SCROLL_STATE_IDLE && stoppedByDrag) {
                    // 拖动结束后再启动定时器
                    handler.postDelayed(autoScrollRunnable, 3000);
                    stoppedByDrag = false;
                }
            }
        };
        if (viewPager != null) {
            viewPager.registerOnPageChangeCallback(pageChangeCallback);
        }


    }

    /** Starts the auto-scroll over the pager's current pages, every 3 seconds. */
    public void startToAutoPlay() {
        itemCount = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getItemCount();
        // Removing first keeps a single chain running, so calling this twice does not double the
        // scroll rate.
        handler.removeCallbacks(autoScrollRunnable);
        handler.postDelayed(autoScrollRunnable, 3000);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (handler != null && autoScrollRunnable != null) {
            handler.removeCallbacks(autoScrollRunnable);
        }
        if (viewPager != null && pageChangeCallback != null) {
            viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        if (handler != null) {
            // Passing null drops every pending message and callback on this handler.
            handler.removeCallbacksAndMessages(null); // 清理所有消息，包括未执行的Runnable
        }
    }
}
