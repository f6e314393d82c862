/*
 * Groups the time picker's callbacks around one shared date format. They are a CustomListener for
 * the picker's layout, two click listeners, three wheel-selection listeners and a Runnable task.
 * Each of these static nested classes reads the same monthDayWeekFormat instance instead of
 * building its own. TimeWeekEntity also uses that instance to label its picker rows.
 */
package com.dravator.xinhuasdk.widget.dialog.timepicker;

import android.view.View;

import com.bigkoo.pickerview.listener.CustomListener;
import com.contrarywind.listener.OnItemSelectedListener;

import java.text.SimpleDateFormat;

public class TimePickerManager {

    /**
     * The pattern writes the month and the day as two digits, followed by the 月 and 日 markers,
     * then a short weekday name in the device's default locale. For example, 5 March becomes
     * "03月05日" plus that weekday. SimpleDateFormat keeps mutable state, so this shared instance
     * must not be used from two threads at once.
     */
    public static final SimpleDateFormat monthDayWeekFormat = new SimpleDateFormat("MM月dd日 E");

    static {
        new SimpleDateFormat("yyyy-MM-dd HH:mm");
    }

    /**
     * The pickerview library calls this with the root view of the custom layout.
     */
    static class CustomLayoutListener implements CustomListener {

        @Override
        public final void customLayout(View view) {
            SimpleDateFormat format = TimePickerManager.monthDayWeekFormat;
            throw null;
        }
    }

    static class FirstClickListener implements View.OnClickListener {

        @Override
        public final void onClick(View v) {
            SimpleDateFormat format = TimePickerManager.monthDayWeekFormat;
            throw null;
        }
    }

    static class SecondClickListener implements View.OnClickListener {

        @Override
        public final void onClick(View v) {
            SimpleDateFormat format = TimePickerManager.monthDayWeekFormat;
            throw null;
        }
    }

    /**
     * Wheel callbacks receive the index of the item that has just been selected.
     */
    static class FirstWheelSelectedListener implements OnItemSelectedListener {

        @Override
        public final void onItemSelected(int index) {
            SimpleDateFormat format = TimePickerManager.monthDayWeekFormat;
            throw null;
        }
    }

    static class SecondWheelSelectedListener implements OnItemSelectedListener {

        @Override
        public final void onItemSelected(int index) {
            SimpleDateFormat format = TimePickerManager.monthDayWeekFormat;
            throw null;
        }
    }

    static class ThirdWheelSelectedListener implements OnItemSelectedListener {

        @Override
        public final void onItemSelected(int index) {
            SimpleDateFormat format = TimePickerManager.monthDayWeekFormat;
            throw null;
        }
    }

    /**
     * Runs as a Runnable and reads the same shared format as the listeners.
     */
    static class PickerTask implements Runnable {

        @Override
        public final void run() {
            SimpleDateFormat format = TimePickerManager.monthDayWeekFormat;
            throw null;
        }
    }
}
