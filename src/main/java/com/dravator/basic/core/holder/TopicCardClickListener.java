/*
 * Dispatches view clicks either to topic-news handlers on four topic holders or to the weather
 * handler on WeatherStyleCardHolder. Fields are stored as general types and cast back in onClick.
 * The first constructor stores a topic bean and news item under the caller's mode. The second
 * fixes mode 4 and stores a TextView and a List in the same slots.
 */
package com.dravator.basic.core.holder;

import android.view.View;
import android.widget.TextView;

import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;

import java.util.List;

/**
 * Forwards a click to a topic or weather card holder; {@code mode} tells which holder type
 * {@code holder}, {@code data} and {@code item} belong to.
 */
public final class TopicCardClickListener implements View.OnClickListener {
    /**
     * From the first constructor, 0 to 3 map to HjTopicStyleHolder, JYVerticalTopicHolder,
     * TopicStyleHolder and TopicTimelineHolder. Any other value takes the weather branch, whose
     * casts then throw ClassCastException on the topic data.
     */
    public final int mode;
    public final Object data;
    public final XYBaseViewHolder viewHolder;
    public final Object item;
    public final RecyclerViewHolder holder;

    /**
     * onClick casts holder to the concrete class for i, so the NewsCardViewHolder passed in must
     * be that class.
     */
    public TopicCardClickListener(NewsCardViewHolder newsCardViewHolder, NewsTopicBean newsTopicBean, XYBaseViewHolder xYBaseViewHolder, NewsItemBean newsItemBean, int i) {
        this.mode = i;
        this.holder = newsCardViewHolder;
        this.data = newsTopicBean;
        this.viewHolder = xYBaseViewHolder;
        this.item = newsItemBean;
    }

    /**
     * Mode is fixed at 4, so these arguments only ever reach onWeatherClick.
     */
    public TopicCardClickListener(WeatherStyleCardHolder weatherStyleCardHolder, TextView textView, List list, XYBaseViewHolder xYBaseViewHolder) {
        this.mode = 4;
        this.holder = weatherStyleCardHolder;
        this.data = textView;
        this.item = list;
        this.viewHolder = xYBaseViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                HjTopicStyleHolder.onTopicNewsClick((HjTopicStyleHolder) holder, (NewsTopicBean) data, viewHolder, (NewsItemBean) item, view);
                return;
            case 1:
                JYVerticalTopicHolder.onTopicNewsClick((JYVerticalTopicHolder) holder, (NewsTopicBean) data, viewHolder, (NewsItemBean) item, view);
                return;
            case 2:
                TopicStyleHolder.onTopicNewsClick((TopicStyleHolder) holder, (NewsTopicBean) data, viewHolder, (NewsItemBean) item, view);
                return;
            case 3:
                TopicTimelineHolder.onTopicNewsClick((TopicTimelineHolder) holder, (NewsTopicBean) data, viewHolder, (NewsItemBean) item, view);
                return;
            default:
                WeatherStyleCardHolder.onWeatherClick((WeatherStyleCardHolder) holder, (TextView) data, (List) item, viewHolder, view);
                return;
        }
    }
}
