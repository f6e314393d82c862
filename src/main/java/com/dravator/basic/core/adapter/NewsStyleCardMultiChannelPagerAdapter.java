/*
 * Builds one page per channel of a multi-channel card, each page holding a vertical inner list of
 * that channel's news titles. The fl_more view is registered as a child click target, so the
 * host's child click listener gets its taps. Because pages are recycled, convert creates the inner
 * layout manager and NewsMultiManualAdapter only when the page has none, and afterwards only swaps
 * in the new channel's list.
 */
package com.dravator.basic.core.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.NewsItemClickListener;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.PhotoCarouselCardBean;

import java.util.ArrayList;
import java.util.List;

/** One page per channel of a multi-channel card: the channel's news and its "more" entry (fl_more). */
public class NewsStyleCardMultiChannelPagerAdapter extends BaseQuickAdapter<PhotoCarouselCardBean, BaseViewHolder> {

    public NewsStyleCardMultiChannelPagerAdapter(List<PhotoCarouselCardBean> data) {
        super(R.layout.news_item_style_card_multi_channel_page, data);
        addChildClickViewIds(R.id.fl_more);
    }

    @Override
    protected void convert(BaseViewHolder holder, PhotoCarouselCardBean item) {
        RecyclerView rlManual = holder.getView(R.id.rl_manual);
        // A recycled page already has a layout manager, so one is created only for a page view
        // that has never been bound.
        if (rlManual.getLayoutManager() == null) {
            rlManual.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        // A null list becomes an empty one. In both cases the inner adapter gets a new list, not
        // the card bean's own list.
        List<NewsItemBean> news = item.getList() == null ? new ArrayList<>() : new ArrayList<>(item.getList());
        // A fresh page gets an adapter and a NewsItemClickListener here. A reused page keeps both
        // and only receives the new items.
        if (rlManual.getAdapter() == null) {
            NewsMultiManualAdapter manualAdapter = new NewsMultiManualAdapter(news);
            manualAdapter.setOnItemClickListener(new NewsItemClickListener(getContext(), 1));
            rlManual.setAdapter(manualAdapter);
        } else {
            ((NewsMultiManualAdapter) rlManual.getAdapter()).setList(news);
        }
    }
}
