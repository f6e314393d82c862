/*
 * Binds the channel header's "today" block from the first news in the header's item list. bindData
 * hides the whole row when the list is missing or empty. Otherwise it stores the first news in
 * todayBean, a field the static onTodayItemClick also reads. It then wires the title tap to the
 * news detail and the "more" tap to that news's virtual channel.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.ChannelHeaderListAdapter;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

/** "Today" header: the first of the header's news with a "more" link to its channel. */
public class NewsTodayHolder extends RecyclerViewHolder<ChannelHeaderListAdapter, XYBaseViewHolder, ChannelHeaderData> {
    /**
     * Replaced by each bind that finds a list; a later bind that hides the row leaves the last
     * value in place.
     */
    public NewsItemBean todayBean;

    public NewsTodayHolder(ChannelHeaderListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData item, int position) {
        // Unchecked cast: the header's item data must be a list of news items, or later reads
        // fail.
        List<NewsItemBean> list = (List<NewsItemBean>) item.getItemData();
        // A null or empty list hides the row, and the next non-empty bind makes it visible again.
        if (list == null || list.isEmpty()) {
            holder.itemView.setVisibility(View.GONE);
            return;
        }
        holder.itemView.setVisibility(View.VISIBLE);
        // Only the first news is shown; for example, a list of three binds index 0 and ignores the
        // rest.
        todayBean = list.get(0);
        holder.setText(R.id.tv_news_title, todayBean.getTitle());
        holder.getView(R.id.tv_news_title).setOnClickListener(v -> onTodayNewsClick(holder, todayBean, v));
        holder.getView(R.id.tv_more).setOnClickListener(v -> onTodayMoreClick(holder, todayBean, v));
    }

    public static void onTodayItemClick(NewsTodayHolder todayHolder, View view) {
        // Before any bind that found a list, todayBean is null and the tap does nothing.
        if (todayHolder.todayBean != null) {
            ARouterUtils.openNewsDetail(view.getContext(), todayHolder.todayBean, null);
        }
    }

    public static void onTodayNewsClick(XYBaseViewHolder holder, NewsItemBean bean, View view) {
        ARouterUtils.openNewsDetail(holder.getContext(), bean, null);
    }

    public static void onTodayMoreClick(XYBaseViewHolder holder, NewsItemBean bean, View view) {
        // The channel id and name come from the news item itself, not from the header.
        ARouterUtils.openVirtualChannel(holder.getContext(), bean.getChannelId(), bean.getChannelName(), null);
    }
}
