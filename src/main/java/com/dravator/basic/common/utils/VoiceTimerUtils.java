/*
 * Runs a 120-second countdown with one-second ticks and forwards each tick and the finish to the
 * attached activity, which must implement VoiceTimerListener; nothing is forwarded while activity
 * is null.
 */
package com.dravator.basic.common.utils;

import android.os.CountDownTimer;

import com.dravator.basic.core.base.BaseActivity;

public class VoiceTimerUtils extends CountDownTimer {


    public BaseActivity activity;

    public VoiceTimerUtils() {
        super(1000 * 120, 1000);
    }

    @Override
    public void onTick(long l) {
        // Reports elapsed whole seconds: with 119500 ms left, 119500 / 1000 is 119 and 120 - 119
        // gives 1.
        if (null != activity)
            ((VoiceTimerListener) activity).onTick((int) (120 - l / 1000));
    }

    @Override
    public void onFinish() {
        if (null != activity)
            ((VoiceTimerListener) activity).onFinish();
    }


    public interface VoiceTimerListener {
        /**
         * 倒数运行时调用
         *
         * @param value
         */
        void onTick(int value);

        /**
         * 倒数运行结束时调用
         */
        void onFinish();

    }
}
