package com.dravator.xinhuasdk.widget.dialog.timepicker;

import java.text.SimpleDateFormat;

/**
 * Runnable of the time picker that reads the shared month-day-week format.
 */
class TimePickerManager$9 implements Runnable {

    @Override
    public final void run() {
        SimpleDateFormat format = TimePickerManager.monthDayWeekFormat;
        throw null;
    }
}
