/*
 * Handles a tap on one day cell of a week calendar. It moves the adapter's single selected
 * position to the tapped cell, redraws the old and new cells, then reports the day to the owning
 * fragment. The listener keeps the adapter, holder, day item and bind-time position it was built
 * with, and it writes the adapter's shared selectedPosition field.
 */
package com.dravator.basic.news.adapter;

import android.view.View;

import com.dravator.basic.news.fragment.NewsCalendarFragment;

public final class CalendarDayClickListener implements View.OnClickListener {
    public final CalendarWeekAdapter adapter;
    public final CalendarWeekAdapter.CalendarViewHolder holder;
    public final CalendarWeekAdapter.DayItem item;
    public final int position;

    public CalendarDayClickListener(CalendarWeekAdapter calendarWeekAdapter, CalendarWeekAdapter.CalendarViewHolder calendarViewHolder, CalendarWeekAdapter.DayItem dayItem, int position) {
        this.adapter = calendarWeekAdapter;
        this.holder = calendarViewHolder;
        this.item = dayItem;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        CalendarWeekAdapter calendarWeekAdapter = this.adapter;
        CalendarWeekAdapter.DayItem dayItem = this.item;
        CalendarWeekAdapter.CalendarViewHolder calendarViewHolder = this.holder;
        int boundPosition = this.position;
        int previousPosition = calendarWeekAdapter.selectedPosition;
        // Uses the holder's live adapter position, so the highlight lands on the cell where it
        // sits now. The fragment still gets the position captured at bind time.
        calendarWeekAdapter.selectedPosition = calendarViewHolder.getAdapterPosition();
        // -1 marks no earlier selection, so the first tap refreshes only the new cell.
        if (previousPosition != -1) {
            calendarWeekAdapter.notifyItemChanged(previousPosition);
        }
        calendarWeekAdapter.notifyItemChanged(calendarWeekAdapter.selectedPosition);
        NewsCalendarFragment fragment = calendarWeekAdapter.fragment;
        if (fragment != null) {
            NewsCalendarFragment.onDayItemClick(fragment, dayItem, boundPosition);
        }
    }
}
