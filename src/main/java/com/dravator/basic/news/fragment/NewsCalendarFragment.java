package com.dravator.basic.news.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.news.adapter.CalendarWeekAdapter;

import java.util.Calendar;
import java.util.Locale;

/**
 * The calendar channel ("rili_*", "bsNews"): the week ending today above the channel's news; a tapped
 * day lists the channel's news of that day.
 */
@Route(path = "/news/fragment/NewsCalendarFragment")
public class NewsCalendarFragment extends NewsFragment {

    public CalendarWeekAdapter weekAdapter;
    public CalendarWeekAdapter.DayItem selectedDay;

    @Override
    public void initHeadView() {
        boolean added = headView == null;
        super.initHeadView();
        if (!added) {
            return;
        }
        RecyclerView weekView = new RecyclerView(context);
        weekView.setLayoutManager(new GridLayoutManager(context, 7));
        weekAdapter = new CalendarWeekAdapter(Calendar.getInstance(), context);
        weekAdapter.fragment = this;
        weekView.setAdapter(weekAdapter);
        adapter.addHeaderView(weekView, 0);
    }

    public static void onDayItemClick(NewsCalendarFragment fragment, CalendarWeekAdapter.DayItem day, int position) {
        fragment.selectedDay = day;
        fragment.showLoading();
        fragment.onRefresh(fragment.refreshLayout);
    }

    /**
     * With a day picked the empty layout would cover the week row, so the row stays in reach instead.
     */
    @Override
    public boolean isPageEmpty() {
        return selectedDay == null && super.isPageEmpty();
    }

    /**
     * Before a day is tapped the channel's list loads as on any news channel.
     */
    @Override
    public void getData() {
        if (selectedDay == null || channelBean == null) {
            super.getData();
            return;
        }
        String date = String.format(Locale.ROOT, "%d-%02d-%02d", selectedDay.year, selectedDay.month + 1, selectedDay.day);
        GetChannelAllContentsParams params = new GetChannelAllContentsParams();
        params.setChannelId(channelBean.getId());
        params.setStartDate(date);
        params.setEndDate(date);
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        presenter.loadAllChannelContents(channelBean, params);
    }
}
