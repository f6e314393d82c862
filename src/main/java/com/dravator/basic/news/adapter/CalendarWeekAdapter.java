/*
 * Shows a strip of seven day cards ending on a given date, each with weekday, day of month and
 * lunar day. The constructor builds the seven DayItem entries once through buildWeekDays.
 * onBindViewHolder fills a card per entry and compares its position with selectedPosition to pick
 * the highlighted look, using the app theme color as the card fill. Each card's clicks go to a
 * CalendarDayClickListener holding this adapter, the holder, the item and its position.
 */
package com.dravator.basic.news.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.date.ChineseDate;
import cn.hutool.core.date.DatePattern;
import cn.hutool.core.date.DateUtil;

import com.google.android.material.card.MaterialCardView;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.utils.DateUtils;
import com.dravator.basic.news.R;
import com.dravator.basic.news.fragment.NewsCalendarFragment;

import java.util.ArrayList;
import java.util.Calendar;

public class CalendarWeekAdapter extends RecyclerView.Adapter {

    public interface OnDayClickListener {
    }

    public final Context context;
    /**
     * Index of the highlighted day in days; the start value -1 matches no position, so nothing is
     * highlighted at first.
     */
    public int selectedPosition = -1;

    /**
     * One day of the strip. month is zero-based as Calendar returns it, lunarDate may be empty,
     * and the constructor takes year, weekName, lunarDate, month, day in that order.
     */
    public static class DayItem {
        public final int year;
        public final int month;
        public final int day;
        public final String weekName;
        public final String lunarDate;

        public DayItem(int year, String weekName, String lunarDate, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
            this.weekName = weekName;
            this.lunarDate = lunarDate;
        }
    }

    public static class CalendarViewHolder extends RecyclerView.ViewHolder {
        public final TextView weekText;
        public final TextView dayText;
        public final TextView lunarText;
        public final MaterialCardView cardView;

        public CalendarViewHolder(@NonNull View view) {
            super(view);
            weekText = view.findViewById(R.id.tvWeek);
            dayText = view.findViewById(R.id.tvDay);
            lunarText = view.findViewById(R.id.tvLunar);
            LinearLayout llDay = view.findViewById(R.id.llDay);
            cardView = view.findViewById(R.id.mcvDay);
        }
    }

    public NewsCalendarFragment fragment;

    public ArrayList<DayItem> days;

    public CalendarWeekAdapter(Calendar startDate, Context context) {
        this.context = context;
        days = buildWeekDays(startDate);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_calendar_week, parent, false);
        return new CalendarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CalendarViewHolder h = (CalendarViewHolder) holder;
        DayItem item = days.get(position);

        h.weekText.setText(item.weekName);
        h.dayText.setText(String.valueOf(item.day));
        h.lunarText.setText(item.lunarDate);

        // Selected and unselected colors are both set on each bind, so a recycled holder drops an
        // old highlight.
        boolean selected = position == selectedPosition;

        h.dayText.setTextColor(context.getColor(selected ? android.R.color.white : android.R.color.black));
        h.lunarText.setTextColor(context.getColor(selected ? android.R.color.white : R.color.black_40));

        // A color of 0 is fully transparent, so unselected cards have no fill.
        h.cardView.setCardBackgroundColor(
                selected ? AppThemeInstance.getInstance().getAppThemeColor() : 0
        );

        h.itemView.setOnClickListener(new CalendarDayClickListener(this, h, item, position));
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    /**
     * Day i sits at offset i - 6 from the given date, so i = 0 is six days earlier and i = 6 is
     * the date itself; given a Wednesday, the list runs from the previous Thursday to that
     * Wednesday.
     */
    public static ArrayList<DayItem> buildWeekDays(Calendar today) {

        ArrayList<DayItem> list = new ArrayList<>();
        String[] weekDays = {"日", "一", "二", "三", "四", "五", "六"};

        for (int i = 0; i < 7; i++) {
            // Each day works on a clone, so the caller's Calendar is never shifted.
            Calendar c = (Calendar) today.clone();
            // 今天在最后一天
            c.add(Calendar.DAY_OF_MONTH, i - 6);
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);//month是从0开始的
            int day = c.get(Calendar.DAY_OF_MONTH);
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; subtracting one gives 0 to 6,
            // matching weekDays, which starts with Sunday.
            int dayOfWeek = c.get(Calendar.DAY_OF_WEEK) - 1;
            //获取农历日历
            String solarDateStr = DateUtils.formatDate(c.getTimeInMillis(), "yyyy-MM-dd");
            String lunarDate = "";
            // Catching Throwable also swallows Errors from the conversion, so one bad date only
            // blanks its own lunar text.
            try {
                ChineseDate chineseDate = new ChineseDate(DateUtil.parseDate(solarDateStr));
                lunarDate = chineseDate.getChineseDay();
            } catch (Throwable e) {
                // 农历转换失败时留空
            }
            DayItem item = new DayItem(
                    year,
                    weekDays[dayOfWeek],
                    lunarDate,
                    month,
                    day
            );

            list.add(item);
        }
        return list;
    }


}
