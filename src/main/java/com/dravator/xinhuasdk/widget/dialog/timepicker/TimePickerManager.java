package com.dravator.xinhuasdk.widget.dialog.timepicker;

import java.text.SimpleDateFormat;

public class TimePickerManager {

    /**
     * SimpleDateFormat is not thread-safe, so this shared instance must be used from one thread
     * only.
     */
    public static final SimpleDateFormat monthDayWeekFormat = new SimpleDateFormat("MM月dd日 E");

    static {
        new SimpleDateFormat("yyyy-MM-dd HH:mm");
    }

}
