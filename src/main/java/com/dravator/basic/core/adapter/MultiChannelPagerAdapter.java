/*
 * Each row of this BaseQuickAdapter is one page of channels. convert shows that page in the row's
 * inner RecyclerView as a grid, through a new NewsStyleCardMultiChannelItemAdapter that has a
 * ListenerAdapter click handler.
 */
package com.dravator.basic.core.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.PhotoCarouselCardBean;

import java.util.ArrayList;
import java.util.List;

import app.listeners.ListenerAdapter;

/**
 * Each item is one page of channels, shown as a grid of rowNum columns. Tapping a channel opens
 * its link or its channel page.
 */
public class MultiChannelPagerAdapter extends BaseQuickAdapter<List<PhotoCarouselCardBean>, BaseViewHolder> {
    public final int rowNum;

    public MultiChannelPagerAdapter(int typographyStyles, int rowNum, List<List<PhotoCarouselCardBean>> data) {
        super(R.layout.recycler_item_child_channel_pager, data);
        this.rowNum = rowNum;
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, List<PhotoCarouselCardBean> item) {
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // A rowNum of 0 or less still gives one column, because GridLayoutManager needs a span
        // count of at least 1.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), Math.max(rowNum, 1)));
        // The page is copied into a new list, so the inner adapter does not share the outer item's
        // list.
        NewsStyleCardMultiChannelItemAdapter channelAdapter = new NewsStyleCardMultiChannelItemAdapter(new ArrayList<>(item));
        channelAdapter.setOnItemClickListener(new ListenerAdapter(24, this));
        recyclerView.setAdapter(channelAdapter);
    }
}
