// Stand-in for Android-PickerView: picks a date/time on wheels (year, month, day, hour, minute, second as chosen).
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final OnTimeSelectListener listener;
    private final WheelView[] wheels = new WheelView[6];
    private final int startYear;

    public TimePickerView(Context context, boolean[] type, OnTimeSelectListener listener) {
        super(context);
        this.listener = listener;
        Calendar now = Calendar.getInstance();
        // Years here run from 100 before to 100 after the current year; the library defaults to
        // 1900 through 2100.
        startYear = now.get(Calendar.YEAR) - 100;
        // The day wheel always holds 1 to 31, and the lenient Calendar rolls Feb 31 of a non-leap
        // year to Mar 3. The library sizes the day wheel to the chosen month.
        int[][] ranges = {{startYear, startYear + 200}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            if (!type[i]) continue;
            List<Integer> values = new ArrayList<>();
            for (int v = ranges[i][0]; v <= ranges[i][1]; v++) values.add(v);
            WheelView wheel = new WheelView(context);
            // All wheels but the year are cyclic here; the library's wheels are not cyclic unless
            // set.
            wheel.setCyclic(i > 0);
            wheel.setAdapter(new ArrayWheelAdapter<>(values));
            int current = now.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            wheel.setCurrentItem(current - ranges[i][0]);
            wheels[i] = wheel;
            wheelsContainer.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    @Override
    protected void onSubmit(View v) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int[] offsets = {startYear, 1, 1, 0, 0, 0};
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null) continue;
            int value = wheels[i].getCurrentItem() + offsets[i];
            calendar.set(FIELDS[i], i == 1 ? value - 1 : value);
        }
        if (listener != null) listener.onTimeSelect(calendar.getTime(), v);
    }
}
