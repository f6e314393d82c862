/*
 * Bottom dialog with three cascading wheels for picking a year, an optional month and an optional
 * day. The constructor builds the labelled lists with the helper methods and preselects entries
 * from a SearchEvent when one is given. Its listeners make picking a year rebuild the months and
 * picking a month rebuild the days, each reset to the unrestricted first entry. Confirm strips the
 * label suffixes, turns an unrestricted month or day into 0, calls the callback and dismisses.
 */
package com.dravator.basic.core.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.blankj.utilcode.util.TimeUtils;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.events.SearchEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SelectReleaseDateDialog extends AppCompatDialog {

    /**
     * Serves as the fallback list index when a preselected label is not found, and as the
     * day-of-month passed to Calendar.set in buildDayList.
     */
    public static final int defaultValue = 0;
    public final ImageView cancelButton;
    public final TextView confirmText;
    public final WheelView yearWheel;
    public final WheelView monthWheel;
    public final WheelView dayWheel;
    /**
     * The caller sets this after construction; while it is null, confirm does nothing and the
     * dialog stays open.
     */
    public ClickCallBack clickCallBack;
    /**
     * Captured once and used as "now" to cap the years, months and days, so the limits do not move
     * while the dialog is open.
     */
    public final Calendar calendar = Calendar.getInstance();


    public SelectReleaseDateDialog(Context context, SearchEvent event) {
        super(context, R.style.SelectReleaseDateDialog);
        getWindow().setContentView(R.layout.eeds_layout_select_release_date);
        Window window = getWindow();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0.4f;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        confirmText = findViewById(R.id.tv_confirm);
        cancelButton = findViewById(R.id.iv_cancel);

        List<String> yearItemList = buildYearList(calendar);
        List<String> monthItemList = buildMonthList(calendar.get(Calendar.YEAR));
        // Without an event, or with a month of 0, the day wheel offers only the unrestricted
        // entry.
        List<String> dayItemList = Arrays.asList("不限");

        int yearCurrentItem = 0;
        int monthCurrentItem = 0;
        int dayCurrentItem = 0;
        if (event != null) {

            List<String> yearList = buildYearList(calendar);
            // Labels carry a suffix, so the event's number is matched as its label; a year outside
            // the list gives -1 and falls back to the first, newest entry.
            yearCurrentItem = yearList.indexOf(event.getYear() + "年");
            if (yearCurrentItem == -1) {
                yearCurrentItem = defaultValue;
            }

            // Months are built for the event's year, so a past year offers all twelve.
            monthItemList = buildMonthList(event.getYear());
            monthCurrentItem = monthItemList.indexOf(event.getMonth() + "月");
            if (monthCurrentItem == -1) {
                monthCurrentItem = defaultValue;
            }

            if (event.getMonth() > 0) {
                dayItemList = buildDayList(event.getYear(), event.getMonth());
                dayCurrentItem = dayItemList.indexOf(event.getDay() + "日");
                if (dayCurrentItem == -1) {
                    dayCurrentItem = defaultValue;
                }
            }
        }

        yearWheel = ((WheelView) findViewById(R.id.wv_year));
        configWheelView(yearWheel, yearItemList, yearCurrentItem);
        // This listener reads monthWheel, which is assigned further down; it only runs after the
        // constructor has assigned it.
        yearWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                String item = yearWheel.getAdapter().getItem(index).toString();
                List<String> monthList = buildMonthList(Integer.parseInt(item.replace("年", "")));
                monthWheel.setAdapter(new ArrayWheelAdapter<>(monthList));
                monthWheel.setCurrentItem(0);
                // Triggering the month wheel's selection makes the day wheel follow the reset
                // month.
                monthWheel.onItemSelected();
            }
        });

        monthWheel = ((WheelView) findViewById(R.id.wv_month));
        configWheelView(monthWheel, monthItemList, monthCurrentItem);
        monthWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                String item = monthWheel.getAdapter().getItem(index).toString();
                // When the month is unrestricted, no day can be chosen, so the day wheel holds
                // only the unrestricted entry.
                if (item.equals("不限")) {
                    List<String> dayItem = Arrays.asList("不限");
                    dayWheel.setAdapter(new ArrayWheelAdapter<>(dayItem));
                } else {
                    String yearItem = yearWheel.getAdapter().getItem(yearWheel.getCurrentItem()).toString();
                    List<String> dayItem = buildDayList(Integer.parseInt(yearItem.replace("年", "")), Integer.parseInt(item.replace("月", "")));
                    dayWheel.setAdapter(new ArrayWheelAdapter<>(dayItem));
                }
                dayWheel.setCurrentItem(0);
                dayWheel.onItemSelected();
            }
        });

        dayWheel = ((WheelView) findViewById(R.id.wv_date));
        configWheelView(dayWheel, dayItemList, dayCurrentItem);
        dayWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {

            }
        });


        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickCallBack != null) {
                    String year = yearWheel.getAdapter().getItem(yearWheel.getCurrentItem()).toString();
                    String month = monthWheel.getAdapter().getItem(monthWheel.getCurrentItem()).toString();
                    String day = dayWheel.getAdapter().getItem(dayWheel.getCurrentItem()).toString();
                    year = year.replace("年", "");
                    month = month.replace("月", "");
                    day = day.replace("日", "");
                    long time = TimeUtils.string2Date(year, "yyyy").getTime();
                    int y = Integer.parseInt(year);
                    // Month and day stay 0 when their wheel shows the unrestricted entry; an
                    // unrestricted month always means an unrestricted day, because the day list
                    // then holds only that entry.
                    int m = 0;
                    int d = 0;
                    if (!month.equals("不限")) {
                        m = Integer.parseInt(month);
                        time = TimeUtils.string2Date(year + "-" + month, "yyyy-MM").getTime();
                    }
                    if (!day.equals("不限")) {
                        d = Integer.parseInt(day);
                        time = TimeUtils.string2Date(year + "-" + month + "-" + day, "yyyy-MM-dd").getTime();
                    }
                    TimeUtils.date2String(new Date(time), "yyyy-MM-dd");

                    clickCallBack.onDateSelected(y, m, d);
                    dismiss();
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


    }

    /**
     * Returns the unrestricted entry followed by day labels from the month's last day down to 1,
     * with month taken as 1-based. For example, month 2 lands the calendar on February's last day,
     * so maxDay is 28 or 29.
     */
    public final ArrayList<String> buildDayList(int year, int month) {
        // Negative months become 0, and with day 0 the lenient calendar resolves to the previous
        // December's last day, so maxDay is 31.
        if (month < 0) {
            month = defaultValue;
        }

        ArrayList<String> monthList = new ArrayList<>();
        monthList.add("不限");
        Calendar calendar = Calendar.getInstance();
        // 第 0 天即上个月的最后一天，用于取得所选月份的天数
        calendar.set(year, month, defaultValue);

        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        Calendar now = this.calendar;
        int currentYear = now.get(Calendar.YEAR);
        int currentMonth = now.get(Calendar.MONTH);
        // The 0-based Calendar month is shifted by one to match the 1-based argument; for the
        // current month, the list starts at today's day.
        if (year == currentYear && month == currentMonth + 1) {
            maxDay = now.get(Calendar.DAY_OF_MONTH);
        }

        for (int day = maxDay; day >= 1; day--) {
            monthList.add(day + "日");
        }
        return monthList;
    }

    /**
     * The list has the unrestricted entry first, then months newest first. For the current year it
     * starts at the current month, such as 7 when the calendar's 0-based month is 6; for other
     * years it starts at 12.
     */
    public final ArrayList<String> buildMonthList(int year) {
        ArrayList<String> monthList = new ArrayList<>();
        monthList.add("不限");
        Calendar now = this.calendar;
        int maxMonth = 12;
        if (year == now.get(Calendar.YEAR)) {
            maxMonth = now.get(Calendar.MONTH) + 1;
        }

        for (int month = maxMonth; month >= 1; month--) {
            monthList.add(month + "月");
        }
        return monthList;
    }

    /**
     * The adapter is set before the current item, so the index refers to the new list.
     */
    private void configWheelView(WheelView wheelView, List<String> items, int currentItem) {
        wheelView.setItemsVisibleCount(5);
        wheelView.setTextSize(16);
        wheelView.setLineSpacingMultiplier(3.0f);
        wheelView.setCyclic(false);
        wheelView.setDividerColor(getContext().getResources().getColor(R.color.wheel_view_divider_color));

        wheelView.setAdapter(new ArrayWheelAdapter<>(items));
        wheelView.setCurrentItem(currentItem);
    }


    /**
     * Years run newest first, from the given calendar's year down to the loop's lower bound. A
     * year at or below that bound is replaced by the dialog's calendar year and then by a fixed
     * year, so the list always has at least two entries.
     */
    public final ArrayList<String> buildYearList(Calendar calendar) {
        int currentYear = calendar.get(Calendar.YEAR);
        if (currentYear <= 2020) {
            currentYear = this.calendar.get(Calendar.YEAR);
        }

        if (currentYear <= 2020) {
            currentYear = 2023;
        }

        ArrayList<String> yearList = new ArrayList<>();
        for (int year = currentYear; year >= 2020; year--) {
            yearList.add(year + "年");
        }
        return yearList;
    }

    /**
     * Receives the chosen year, month and day as numbers, with 0 for an unrestricted month or day.
     */
    public interface ClickCallBack {
        void onDateSelected(int year, int month, int day);
    }
}
