package com.dravator.basic.core.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.DgTdLiveVideoHolder;
import com.dravator.basic.core.holder.ShortVideoPlayHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

/** Full-screen short video pages: a live item plays in the vertical player, other videos too, from their play address. */
public class ShortVideoDetailAdapter extends MultiItemRecyclerAdapter<NewsItemBean, XYBaseViewHolder> {
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_LIVE = 2;

    public String channelAlias;

    public ShortVideoDetailAdapter(Context context) {
        super(context);
        addItemType(TYPE_VIDEO, R.layout.item_short_video_play, ShortVideoPlayHolder.class);
        addItemType(TYPE_LIVE, R.layout.item_short_video_live, DgTdLiveVideoHolder.class);
    }

    @Override
    public int getItemType(NewsItemBean item) {
        return item.getNewLiveBean() != null ? TYPE_LIVE : TYPE_VIDEO;
    }

    @Override
    public String getItemKey(NewsItemBean item) {
        return item.getId();
    }

    /** Adds the next page of videos after those shown. */
    public void appendData(List<NewsItemBean> list) {
        addData(list);
    }
}
