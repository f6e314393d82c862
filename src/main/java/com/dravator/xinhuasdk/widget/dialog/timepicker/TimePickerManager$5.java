package com.dravator.xinhuasdk.widget.dialog.timepicker;

import android.view.View;

import java.text.SimpleDateFormat;

/**
 * Second click handler of the time picker, using the same shared format.
 */
class TimePickerManager$5 implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        SimpleDateFormat format = TimePickerManager.monthDayWeekFormat;
        throw null;
    }
}
