package com.dravator.xinhuasdk.widget.dialog.timepicker;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * Picker row whose label comes from the shared month-day-week format.
 */
public class TimeWeekEntity implements IPickerViewData {

    @Override
    public final String getPickerViewText() {
        return TimePickerManager.monthDayWeekFormat.format(null);
    }
}
