package com.dravator.xinhuasdk.widget.dialog.timepicker;

import com.contrarywind.listener.OnItemSelectedListener;

import java.text.SimpleDateFormat;

/**
 * Selection callback for a third wheel; index counts from zero.
 */
class TimePickerManager$8 implements OnItemSelectedListener {

    @Override
    public final void onItemSelected(int index) {
        SimpleDateFormat format = TimePickerManager.monthDayWeekFormat;
        throw null;
    }
}
