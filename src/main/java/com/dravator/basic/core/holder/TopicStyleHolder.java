/*
 * Binding runs the NewsCardViewHolder binding first, then writes the topic's title into tv_title
 * only when the item carries a topic. Each static click entry opens the tapped news item's detail
 * page through ARouterUtils.openNewsDetail, with no audio bean.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;

/** Topic card: the topic's title over its news (getAdapterType: the news strip's style); a tapped news opens its detail. */
public class TopicStyleHolder extends NewsCardViewHolder {

    public TopicStyleHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    /**
     * Always 0 here, and TopicTimelineHolder inherits this value unchanged.
     */
    public int getAdapterType() {
        return 0;
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean data, int position) {
        // The null checks let an item without a topic keep only the common card binding, because
        // handleHorizontalStyle reads getTopicBean() without checking it.
        super.bindData(holder, data, position);
        if (data != null && data.getTopicBean() != null) {
            handleHorizontalStyle(holder, data);
        }
    }

    /**
     * Precondition: data.getTopicBean() is non-null, as bindData checks before calling this.
     */
    public void handleHorizontalStyle(XYBaseViewHolder holder, NewsItemBean data) {
        holder.setText(R.id.tv_title, data.getTopicBean().getTitle());
    }

    /**
     * Opens the news item, not the topic; openNewsItemWithChannel picks the detail route from the
     * item's content type.
     */
    public static void onTopicNewsClick(TopicStyleHolder holder, NewsTopicBean bean, XYBaseViewHolder viewHolder, NewsItemBean item, View view) {
        ARouterUtils.openNewsDetail(view.getContext(), item, null);
    }

    /**
     * item arrives as Object and is cast to NewsItemBean, so any other type throws
     * ClassCastException here.
     */
    public static void onTopicItemClick(NewsTopicBean bean, XYBaseViewHolder holder, int position, Object item, View view) {
        ARouterUtils.openNewsDetail(view.getContext(), (NewsItemBean) item, null);
    }

    /**
     * Gives the same result as onTopicItemClick; the context comes from the tapped view, not from
     * the holder.
     */
    public static void onTopicListItemClick(NewsTopicBean bean, XYBaseViewHolder holder, int position, Object item, View view) {
        onTopicItemClick(bean, holder, position, item, view);
    }
}
