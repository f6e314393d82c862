package com.dravator.xinhuasdk.widget.dialog.timepicker;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.Date;

/**
 * Picker row for one day; its label is that date in the shared month-day-week format.
 */
public class TimeWeekEntity implements IPickerViewData {

    private final Date date;

    public TimeWeekEntity(Date date) {
        this.date = date;
    }

    @Override
    public final String getPickerViewText() {
        return TimePickerManager.monthDayWeekFormat.format(date);
    }
}
