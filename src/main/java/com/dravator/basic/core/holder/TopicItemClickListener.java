/*
 * Routes topic list clicks, passing the stored topic bean and view holder. itemClick goes to
 * TopicStyleHolder's list-item handler for mode 1 and to its topic-item handler otherwise.
 * onItemClick ignores mode and goes to HjTopicStyleHolder.onTopicItemClick.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;

/**
 * Forwards topic item clicks to the topic holders; {@code mode} selects the handler for {@link #itemClick}.
 */
public final class TopicItemClickListener implements OnItemClickListener, BaseRecyclerAdapter.OnItemClickListener {
    /**
     * Read only by itemClick, so clicks coming through onItemClick behave the same for every mode.
     */
    public final int mode;
    public final NewsTopicBean bean;
    public final XYBaseViewHolder holder;

    public TopicItemClickListener(NewsTopicBean newsTopicBean, XYBaseViewHolder xYBaseViewHolder, int i) {
        this.mode = i;
        this.bean = newsTopicBean;
        this.holder = xYBaseViewHolder;
    }

    @Override
    public void itemClick(int i, Object obj, View view) {
        switch (this.mode) {
            case 1:
                TopicStyleHolder.onTopicListItemClick(bean, holder, i, obj, view);
                return;
            default:
                TopicStyleHolder.onTopicItemClick(bean, holder, i, obj, view);
                return;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        HjTopicStyleHolder.onTopicItemClick(bean, holder, baseQuickAdapter, view, i);
    }
}
