/*
 * Scrolls a single-line text horizontally with a linear Scroller, at scrollSpeed pixels per
 * second, from scrollOffset to just past the end of the text. startMarquee measures the text
 * against the view width: text that fits only triggers the finish callback, and longer text starts
 * a scroll, after scrollFirstDelay on the first pass. computeScroll notices when an active scroll
 * ends. It then either resets once (mode 101) or schedules a reset, a text re-apply and a new
 * scroll. The runnables share the stopped, firstScroll and scrollOffset flags. stopMarquee cancels
 * every posted runnable and keeps the current offset so that a later start resumes from there.
 */
package com.dravator.basic.core.widget.marquee;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.dravator.basic.core.R;

public class Marquee2TextView extends AppCompatTextView {
    /** 一个周期时间 **/
    public int rndDuration;
    /** 第一次开始滚动前暂停时间 **/
    public int scrollFirstDelay;
    /** 滚动的速度 **/
    public final int scrollSpeed;
    /** 初始化时直接开启滚动 **/
    public boolean rollingDefault;
    /** 滚动模式 **/
    public int scrollMode;
    /**
     * Created lazily by the first startMarquee and installed as the view's scroller, so it is null
     * until then; every runnable checks it for that reason.
     */
    public Scroller scroller;
    /** 滚动使用的时间 **/
    public int scrollDuration;
    /** 滚动的距离 **/
    public int scrollDistance;
    /** 停止的偏移距离 **/
    public int scrollOffset = 0;
    /** 是否已停止滚动 **/
    public boolean stopped = true;
    /** 首次滚动 **/
    public boolean firstScroll = true;
    /** 最后一次设置的非空文字 **/
    public CharSequence lastText;

    public OnMarqueeListener marqueeListener;

    public Marquee2TextView(Context context) {
        this(context, null);
    }

    public Marquee2TextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Marquee2TextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.Marquee2TextView);
        // Defaults: a first delay of 1000 ms, 100 pixels per second and mode 100. computeScroll
        // only distinguishes mode 101.
        rndDuration = ta.getInt(R.styleable.Marquee2TextView_scroll_interval, 10000);
        scrollSpeed = ta.getInt(R.styleable.Marquee2TextView_scroll_speed, 100);
        rollingDefault = ta.getBoolean(R.styleable.Marquee2TextView_scroll_default_start, false);
        scrollMode = ta.getInt(R.styleable.Marquee2TextView_scroll_mode, 100);
        scrollFirstDelay = ta.getInt(R.styleable.Marquee2TextView_scroll_first_delay, 1000);
        ta.recycle();

        // One line with no ellipsis lets the whole text lay out at full width, so it can be
        // scrolled past the view's edge.
        setSingleLine();
        setEllipsize(null);
    }

    public interface OnMarqueeListener {
        void onMarqueeReset();
        void onMarqueeFinish();
    }

    /**
     * A zero-length, zero-duration scroll at 0 puts the scroller back at x = 0. Setting stopped
     * first keeps computeScroll from treating that finish as the end of a marquee pass.
     */
    public final Runnable resetScrollRunnable = new Runnable() {
        @Override
        public final void run() {
            if (scroller != null) {
                stopped = true;
                scroller.startScroll(0, 0, 0, 0, 0);
            }
            if (marqueeListener != null) {
                marqueeListener.onMarqueeReset();
            }
        }
    };

    public final Runnable finishRunnable = new Runnable() {
        @Override
        public final void run() {
            if (marqueeListener != null) {
                marqueeListener.onMarqueeFinish();
            }
        }
    };

    /**
     * Starts the scroll and invalidates so that computeScroll runs; clearing firstScroll makes
     * later starts skip the initial delay.
     */
    public final Runnable scrollRunnable = new Runnable() {
        @Override
        public final void run() {
            if (scroller == null) {
                return;
            }
            scroller.startScroll(scrollOffset, 0, scrollDistance, 0, scrollDuration);
            invalidate();
            stopped = false;
            firstScroll = false;
        }
    };

    private final Runnable reapplyTextRunnable = new Runnable() {
        @Override
        public final void run() {
            // The empty text does not overwrite lastText, so lastText is restored
            // here. Rolling is held off so these calls do not reset the marquee.
            boolean rolling = rollingDefault;
            rollingDefault = false;
            setText("");
            setText(lastText);
            rollingDefault = rolling;
        }
    };

    public final void startMarquee() {
        // Does nothing while a scroll is running, so repeated calls cannot restart it midway.
        if (!stopped) {
            return;
        }
        setHorizontallyScrolling(true);
        if (scroller == null) {
            scroller = new Scroller(getContext(), new LinearInterpolator());
            setScroller(scroller);
        }
        int textWidth = (int) Layout.getDesiredWidth(getText().toString(), getPaint());
        int containerWidth = getMeasuredWidth();
        // Example: text 800 px, view 300 px, offset 0 gives 800 - 0 - 300 + 10 = 510 px, ten
        // pixels past the text's end.
        scrollDistance = textWidth - scrollOffset - containerWidth + 10;
        // Text that fits never scrolls and stopped stays true; the finish listener fires after
        // twice the first delay, 2000 ms by default.
        if (textWidth <= containerWidth) {
            postDelayed(finishRunnable, scrollFirstDelay * 2L);
            return;
        }

        // Duration in ms is distance over speed: 510 px at 100 px/s gives 5100 ms.
        scrollDuration = Double.valueOf(1000 * scrollDistance * 1.0 / scrollSpeed).intValue();

        // Only the first pass waits scrollFirstDelay; a start after stopMarquee resumes at once
        // from the saved offset.
        if (firstScroll) {
            postDelayed(scrollRunnable, scrollFirstDelay);
        } else {
            scroller.startScroll(scrollOffset, 0, scrollDistance, 0, scrollDuration);

            invalidate();
            stopped = false;
        }

    }

    /**
     * Removes all four pending runnables so that no delayed reset or scroll restarts the marquee
     * after it is stopped.
     */
    public final void stopMarquee() {
        if (scroller != null) {

            removeCallbacks(resetScrollRunnable);
            removeCallbacks(finishRunnable);
            removeCallbacks(scrollRunnable);
            removeCallbacks(reapplyTextRunnable);

            if (!stopped) {
                stopped = true;
                // Saving the current x lets the next startMarquee continue from here, with a
                // distance shortened by this offset.
                scrollOffset = scroller.getCurrX();
                scroller.abortAnimation();
            }
        }
    }

    /**
     * Rewinds the state to a fresh first pass; startMarquee is posted rather than called, so it
     * runs later on the view's message queue and not inside setText.
     */
    public final void resetMarquee() {
        scrollOffset = 0;
        stopped = true;
        firstScroll = true;

        post(new Runnable() {
            @Override
            public final void run() {
                startMarquee();
            }
        });
    }

    @Override
    public final void computeScroll() {
        super.computeScroll();

        // The !stopped check limits this to the end of an active scroll, not to the zero-length
        // reset or a stopped scroller.
        if (scroller != null && scroller.isFinished() && !stopped) {
            // Mode 101 scrolls once; after the delay the text returns to the start and no new
            // scroll is scheduled.
            if (scrollMode == 101) {
                stopped = true;
                postDelayed(resetScrollRunnable, scrollFirstDelay);
            } else {

                // Loop mode, with the default 1000 ms delay: reset to 0 at 1000 ms, re-apply the
                // text at 1001 ms, start the next scroll at 2000 ms using the last computed
                // distance and duration.
                stopped = true;
                scrollOffset = 0;
                firstScroll = false;
                postDelayed(resetScrollRunnable, scrollFirstDelay);
                postDelayed(reapplyTextRunnable, scrollFirstDelay + 1);
                postDelayed(scrollRunnable, scrollFirstDelay * 2L);
            }
        }
    }

    public int getRndDuration() {
        return rndDuration;
    }

    public int getScrollFirstDelay() {
        return scrollFirstDelay;
    }

    public int getScrollMode() {
        return scrollMode;
    }

    public void setOnMarqueeListener(final OnMarqueeListener listener) {
        marqueeListener = listener;
    }

    public void setRndDuration(final int duration) {
        rndDuration = duration;
    }

    public void setRollingDefault(final boolean rollingDefault) {
        this.rollingDefault = rollingDefault;
    }

    public void setScrollFirstDelay(final int scrollFirstDelay) {
        this.scrollFirstDelay = scrollFirstDelay;
    }

    public void setScrollMode(final int scrollMode) {
        this.scrollMode = scrollMode;
    }

    @Override
    public final void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        if (text != null && text.length() > 0) {
            lastText = text;
        }
        // With rollingDefault set, every text change restarts the marquee from offset 0, including
        // the first-pass delay.
        if (rollingDefault) {
            resetMarquee();
        }
    }
}
