package com.dravator.xinhuasdk.widget.dialog.timepicker;

import android.view.View;

import com.bigkoo.pickerview.listener.CustomListener;

import java.text.SimpleDateFormat;

/**
 * Binds the views of the picker's custom layout when the picker inflates it.
 */
class TimePickerManager$1 implements CustomListener {

    @Override
    public final void customLayout(View view) {
        SimpleDateFormat format = TimePickerManager.monthDayWeekFormat;
        throw null;
    }
}
