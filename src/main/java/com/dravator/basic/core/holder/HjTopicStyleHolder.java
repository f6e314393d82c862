package com.dravator.basic.core.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;

/** Topic card whose news strip is a quick adapter; a tapped news opens as in TopicStyleHolder. */
public class HjTopicStyleHolder extends TopicStyleHolder {

    public HjTopicStyleHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    public static void onTopicItemClick(NewsTopicBean bean, XYBaseViewHolder holder, BaseQuickAdapter adapter, View view, int position) {
        TopicStyleHolder.onTopicItemClick(bean, holder, position, adapter.getItem(position), view);
    }
}
