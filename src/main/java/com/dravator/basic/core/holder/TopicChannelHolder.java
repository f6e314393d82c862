/*
 * Binds a news item's topic to a list row. It sets the title, shows or hides the channel strip,
 * and fills a two-column grid with the topic's contents. Clicking a content opens the topic
 * content screen with the adapter's list, the clicked position and the news item's id and title.
 */
package com.dravator.basic.core.holder;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.f0_2;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;

import hf.NewsRouter;

import java.util.ArrayList;

import te.SpaceItemDecoration;

import xe.ItemAdapter;
import xe.TopicContentAdapter;

public class TopicChannelHolder extends BaseHolder<ItemAdapter, XYBaseViewHolder, NewsItemBean> {

    public TopicChannelHolder(ItemAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        NewsTopicBean topic = item.getTopicBean();
        holder.setText(R.id.tv_name, topic.getTitle());
        holder.setVisibility(R.id.ll_topic_channel, !topic.isHideChannel());
        // A null or empty content list hides the grid and returns early, so no adapter is built.
        if (topic.getContentList() == null || topic.getContentList().isEmpty()) {
            holder.setVisibility(R.id.recycler_view, false);
            return;
        }
        holder.setVisibility(R.id.recycler_view, true);
        RecyclerView recyclerView = (RecyclerView) holder.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(holder.getContext(), 2));
        // add the spacing decoration only once, holders are recycled
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.k(new SpaceItemDecoration(f0_2.a(2.0F)));
        }
        // A fresh adapter is set on every bind, so a recycled holder does not keep the previous
        // item's contents.
        TopicContentAdapter adapter = new TopicContentAdapter(holder.getContext());
        recyclerView.setAdapter(adapter);
        // The adapter's data is read at click time, so it is the list passed to setData below.
        adapter.setOnItemClickListener((position1, data, itemView) -> NewsRouter.openTopicContent((ArrayList) adapter.getData(), position1, item.getId(), item.getTitle()));
        adapter.setData(topic.getContentList());
    }
}
