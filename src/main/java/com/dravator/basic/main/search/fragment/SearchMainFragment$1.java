package com.dravator.basic.main.search.fragment;

import com.blankj.utilcode.util.TimeUtils;
import com.dravator.basic.core.widget.dialog.SelectReleaseDateDialog;
import com.dravator.basic.dao.model.events.SearchEvent;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * Turns a picked year, month or day into a start and end date "yyyy-MM-dd" range and posts it as a
 * SearchEvent. Month 0 means the whole year; day 0 means the whole month.
 */
class SearchMainFragment$1 implements SelectReleaseDateDialog.ClickCallBack {
    @Override
    public void onDateSelected(int year, int month, int day) {

        String start;
        String end;
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH);
        // For the whole year, the range ends today in the current year, otherwise on December 31.
        if (month == 0 && day == 0) {
            start = TimeUtils.date2String(TimeUtils.string2Date(year + "", "yyyy"), "yyyy-MM-dd");
            if (year == currentYear) {
                DateFormat format = TimeUtils.getSafeDateFormat("yyyy-MM-dd");
                end = format.format(new Date(System.currentTimeMillis()));
            } else {
                end = TimeUtils.date2String(TimeUtils.string2Date(year + "-" + "12-" + "31",
                                "yyyy-MM-dd"), "yyyy-MM-dd");
            }
        } else if (day == 0) {
            start = TimeUtils.date2String(TimeUtils.string2Date(year + "-" + month,
                            "yyyy-MM"), "yyyy-MM-dd");
            // month is 1-based here while Calendar.MONTH is 0-based, hence the +1. The current
            // month ends today.
            if (year == currentYear && month == currentMonth + 1) {
                DateFormat format = TimeUtils.getSafeDateFormat("yyyy-MM-dd");
                end = format.format(new Date(System.currentTimeMillis()));
            } else {
                // Day 0 of the following month resolves to the last day of the selected month
                Calendar instance = Calendar.getInstance();
                instance.set(year, month, 0);
                // Example: set(2023, 2, 0) lands on 28 February 2023, so day1 is 28.
                int day1 = instance.getActualMaximum(Calendar.DAY_OF_MONTH);
                end = TimeUtils.date2String(TimeUtils.string2Date(year + "-" + month +
                                "-" + day1, "yyyy-MM-dd"), "yyyy-MM-dd");
            }
        } else {
            Calendar instance = Calendar.getInstance();
            // Calendar months are 0-based, so one is subtracted. A single day gives equal start
            // and end.
            instance.set(year, month - 1, day);
            start = TimeUtils.date2String(instance.getTime(), "yyyy-MM-dd");
            end = TimeUtils.date2String(instance.getTime(), "yyyy-MM-dd");
        }
        SearchEvent searchEvent = new SearchEvent(start, end);
        // The raw picks, including zeros, travel with the range.
        searchEvent.setYear(year);
        searchEvent.setMonth(month);
        searchEvent.setDay(day);
        EventBus.getDefault().post(searchEvent);
    }

    public SearchMainFragment$1() {}
}
