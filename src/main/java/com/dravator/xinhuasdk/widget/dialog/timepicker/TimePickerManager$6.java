package com.dravator.xinhuasdk.widget.dialog.timepicker;

import com.contrarywind.listener.OnItemSelectedListener;

import java.text.SimpleDateFormat;

/**
 * Wheel selection callback; index is the selected item's zero-based position.
 */
class TimePickerManager$6 implements OnItemSelectedListener {

    @Override
    public final void onItemSelected(int index) {
        SimpleDateFormat format = TimePickerManager.monthDayWeekFormat;
        throw null;
    }
}
