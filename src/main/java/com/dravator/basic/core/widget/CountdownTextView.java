/*
 * A text view that counts down once a second on the main thread towards a target time. It reports
 * each remaining count through CountdownCallback.onTick and the end through onFinish, and sets no
 * text itself. setTargetTime only stores the target and the count from DateUtils.secondsUntil.
 * Ticking starts in scheduleTick, which is called on attaching to a window while the target is
 * still ahead, and detaching cancels it.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dravator.basic.dao.utils.DateUtils;

public class CountdownTextView extends AppCompatTextView {

    public long targetTime;
    public long remainingTime;

    public final Handler handler = new Handler(Looper.getMainLooper());

    public CountdownCallback callback;

    public CountdownTextView(Context context) {
        this(context, null);
    }

    public CountdownTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountdownTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface CountdownCallback {
        void onFinish();

        void onTick(long remainTime);
    }

    public final Runnable tickRunnable = new Runnable() {
        @Override
        public final void run() {
            // With remainingTime at 3, onTick receives 3, 2 and 1 a second apart, and onFinish
            // follows a second after the last one.
            remainingTime--;
            if (remainingTime <= 0) {
                handler.removeCallbacks(tickRunnable);
                if (callback != null) {
                    callback.onFinish();
                }
            } else {
                scheduleTick();
            }
        }
    };

    public final void scheduleTick() {
        // Dropping any pending tick first keeps repeated calls from running two countdowns at
        // once.
        handler.removeCallbacks(tickRunnable);
        if (remainingTime == 0) {
            return;
        }
        if (callback != null) {
            callback.onTick(remainingTime);
        }
        handler.postDelayed(tickRunnable, 1000L);
    }

    public final void setTargetTime(long targetTime) {
        long remainingSeconds = DateUtils.secondsUntil(targetTime);
        this.targetTime = targetTime;
        this.remainingTime = remainingSeconds;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The count is recomputed from targetTime, so time spent detached is taken off the
        // remaining count.
        if (DateUtils.secondsUntil(targetTime) > 0){
            setTargetTime(targetTime);
            scheduleTick();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        handler.removeCallbacks(tickRunnable);
        super.onDetachedFromWindow();
    }
}
