/*
 * Shows short videos as two-column cards. Every item gets the one type registered in the
 * constructor, so every row is a TwoShortVideoImgHolder inflated from item_short_video_two. Items
 * are keyed by news id for MultiItemRecyclerAdapter.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.TwoShortVideoImgHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;

import java.util.HashMap;
import java.util.Map;

/** Short videos as two-column cards, with their play counts by news id. */
public class ShortVideoFragmentAdapter extends MultiItemRecyclerAdapter<NewsItemBean, XYBaseViewHolder> {

    public static final int TYPE_SHORT_VIDEO = 1;

    /**
     * Keyed by news id, the same key that getItemKey returns for each item.
     */
    public final Map<String, NewsPropertiesBean> newsPropertiesMap = new HashMap<>();

    public ShortVideoFragmentAdapter(Context context) {
        super(context);
        addItemType(TYPE_SHORT_VIDEO, R.layout.item_short_video_two, TwoShortVideoImgHolder.class);
    }

    @Override
    public int getItemType(NewsItemBean item) {
        return TYPE_SHORT_VIDEO;
    }

    @Override
    public String getItemKey(NewsItemBean item) {
        return item.getId();
    }
}
