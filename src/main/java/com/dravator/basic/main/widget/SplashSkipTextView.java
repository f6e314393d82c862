/*
 * Shows a splash countdown that the user can tap to skip. setCountdownDuration starts a
 * CountDownTimer that rewrites the text every 200 ms; when it ends, it shows the finished text and
 * calls the finish listener. supportSkipAd picks the skip texts or the idle ones and gates clicks.
 * The public setOnClickListener only stores the listener, which the constructor's internal
 * listener forwards to. Detaching from the window cancels the timer.
 */
package com.dravator.basic.main.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * 开屏图片跳过按钮
 */
public class SplashSkipTextView extends AppCompatTextView {

    /**
     * The idle texts are used when skipping is not supported. The %d formats receive whole seconds
     * left.
     */
    public final String idleText = "  0 s ";
    public final String idleCountingFormat = "  %d s ";
    public String finishedText = " 跳过 0 s ";
    public String countingFormat = " 跳过 %d s ";
    public boolean supportSkipAd = true;
    public boolean counting = false;
    /**
     * Holds the milliseconds left, as last reported by the timer. It is 0 when no countdown is
     * running or after it ends.
     */
    public long remainingMillis = 0;
    public CountDownTimer countDownTimer;
    public OnClickListener clickListener;
    public OnCountDownFinishListener countDownFinishListener;

    public SplashSkipTextView(@NonNull Context context) {
        this(context, null);
    }

    public SplashSkipTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SplashSkipTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Clicks only pass through while skipping is supported; a running countdown is cancelled first.
        super.setOnClickListener(v -> {
            if (!supportSkipAd) return;
            if (counting && supportSkipAd) {
                cancelCountdown();
            }
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        });
    }

    /**
     * With no timer this only resets the flags. A cancelled CountDownTimer does not call onFinish,
     * so the finish listener does not fire on a cancel.
     */
    public final void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        counting = false;
        remainingMillis = 0;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelCountdown();
    }

    /**
     * Any running countdown is cancelled first, so only one timer writes the text.
     */
    public void setCountdownDuration(long time) {
        remainingMillis = time;
        if (counting) {
            cancelCountdown();
        }
        counting = true;
        // Set again because cancelCountdown zeroes it.
        remainingMillis = time;
        countDownTimer = new CountDownTimer(time, 200) {

            @Override
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
                // Seconds are truncated: for example, 4999 ms left prints 4.
                SplashSkipTextView.this.setText(String.format(Locale.getDefault(), supportSkipAd ? countingFormat : idleCountingFormat, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                SplashSkipTextView.this.setText(supportSkipAd ? finishedText : idleText);
                counting = false;
                remainingMillis = 0;
                if (countDownFinishListener != null) {
                    countDownFinishListener.onCountDownFinish();
                }
            }
        };
        countDownTimer.start();
    }

    public void setCountingFormat(String countingFormat) {
        this.countingFormat = countingFormat;
    }

    public void setFinishedText(String finishedText) {
        this.finishedText = finishedText;
    }


    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        this.clickListener = l;
    }

    public void setOnCountDownFinishListener(@Nullable OnCountDownFinishListener l) {
        this.countDownFinishListener = l;
    }

    public void setSupportSkipAD(boolean supportSkipAd) {
        this.supportSkipAd = supportSkipAd;
        // Before any countdown starts, counting is false and remainingMillis is 0, so the finished
        // or idle text shows at once. Other states keep their text until the next tick.
        if (counting && remainingMillis > 0) {
            this.setText(String.format(Locale.getDefault(), supportSkipAd ? countingFormat : idleCountingFormat, remainingMillis / 1000));
        } else if (!counting && remainingMillis == 0) {
            this.setText(supportSkipAd ? finishedText : idleText);
        }
    }

    public interface OnCountDownFinishListener {
        void onCountDownFinish();
    }
}
