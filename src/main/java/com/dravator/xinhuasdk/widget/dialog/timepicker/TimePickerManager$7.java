package com.dravator.xinhuasdk.widget.dialog.timepicker;

import com.contrarywind.listener.OnItemSelectedListener;

import java.text.SimpleDateFormat;

/**
 * Selection callback for another wheel; index counts from zero.
 */
class TimePickerManager$7 implements OnItemSelectedListener {

    @Override
    public final void onItemSelected(int index) {
        SimpleDateFormat format = TimePickerManager.monthDayWeekFormat;
        throw null;
    }
}
