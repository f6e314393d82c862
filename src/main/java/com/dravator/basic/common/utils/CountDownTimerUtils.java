/*
 * Drives a send-code TextView as a 60-second CountDownTimer that ticks each second. Each tick
 * disables the view and shows the whole seconds left, and onFinish enables it again with the
 * send-code string.
 */
package com.dravator.basic.common.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.dravator.basic.common.R;

/**
 * Counts the send-code button down for 60 seconds, disabled meanwhile, then offers sending again.
 */
public class CountDownTimerUtils extends CountDownTimer {

    private final Activity activity;
    private final TextView textView;

    public CountDownTimerUtils(Activity activity, TextView textView) {
        super(60 * 1000, 1000);
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        // Integer division floors, so for example 59,400 ms left shows "59s".
        textView.setText((millisUntilFinished / 1000) + "s");
    }

    @Override
    public void onFinish() {
        textView.setEnabled(true);
        textView.setText(activity.getString(R.string.pay_send_code));
    }
}
