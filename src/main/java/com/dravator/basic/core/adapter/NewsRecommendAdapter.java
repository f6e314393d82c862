/*
 * Feeds a horizontal strip of recommended news items to MultiItemRecyclerAdapter, which maps each
 * item type to a layout and holder class registered in the constructor. Every item gets the same
 * type, the current showType, so the whole strip uses either the vertical or the horizontal video
 * card. Items are keyed by news id.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsHjVerticalVideoHolder;
import com.dravator.basic.core.holder.NewsHorizontalVideoHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Horizontal strip of recommended videos inside a card or topic; showType picks the card of every
 * item: 1 vertical (3:4) video cards, 2 horizontal (16:9) ones.
 */
public class NewsRecommendAdapter extends MultiItemRecyclerAdapter<NewsItemBean, XYBaseViewHolder> {

    public static final int SHOW_TYPE_VERTICAL_VIDEO = 1;
    public static final int SHOW_TYPE_HORIZONTAL_VIDEO = 2;

    /**
     * Only the values 1 and 2 have a layout and holder registered in the constructor. getItemType
     * reads this field each time it runs, so set it before the data it should apply to is bound.
     */
    public int showType = SHOW_TYPE_VERTICAL_VIDEO;
    public final Map<String, NewsPropertiesBean> newsPropertiesMap = new HashMap<>();

    public NewsRecommendAdapter(Context context) {
        super(context);
        addItemType(SHOW_TYPE_VERTICAL_VIDEO, R.layout.news_item_recommend_vertical_video, NewsHjVerticalVideoHolder.class);
        addItemType(SHOW_TYPE_HORIZONTAL_VIDEO, R.layout.news_item_recommend_horizontal_video, NewsHorizontalVideoHolder.class);
    }

    @Override
    public int getItemType(NewsItemBean item) {
        return showType;
    }

    @Override
    public String getItemKey(NewsItemBean item) {
        return item.getId();
    }

    /**
     * Replaces the whole list through replaceData, passing notify on unchanged.
     */
    public void setItems(List<NewsItemBean> items, boolean notify) {
        replaceData(items, notify);
    }
}
