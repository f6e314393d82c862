package com.dravator.xinhuasdk.widget.dialog.timepicker;

import android.view.View;

import java.text.SimpleDateFormat;

/**
 * Click handler of the time picker that reads the shared month-day-week format.
 */
class TimePickerManager$4 implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        SimpleDateFormat format = TimePickerManager.monthDayWeekFormat;
        throw null;
    }
}
