/*
 * Dark-themed video list that registers one view type, 109, bound to a dark video layout and
 * holder. It reports every item as that type regardless of content. Its like icons are dark praise
 * drawables, items are keyed by their id, and its item-click hook has an empty body.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsVideoDarkHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class VideoListDarkAdapter extends NewsListAdapter {

    public static final int VIDEO_TYPE_DARK = 109;

    public boolean darkMode;

    public VideoListDarkAdapter(Context context) {
        super(context);
        addItemType(VIDEO_TYPE_DARK, R.layout.item_video_list_dark, NewsVideoDarkHolder.class);
    }

    @Override
    public final int getItemViewType(NewsItemBean item) {
        return VIDEO_TYPE_DARK;
    }

    @Override
    public final Drawable getNoLikeIcon() {
        return context.getDrawable(R.drawable.ic_video_dark_praise);
    }

    @Override
    public final Drawable getLikeIcon() {
        return context.getDrawable(R.drawable.ic_video_dark_praise_select);
    }

    @Override
    public final String getItemId(NewsItemBean item) {
        return item.getId();
    }

    @Override
    public final void setOnItemClick(View v, int itemType) {
    }

    @Override
    public final int getItemType(Object item) {
        return VIDEO_TYPE_DARK;
    }

    @Override
    public final String getItemKey(Object item) {
        // The cast expects every item to be a NewsItemBean; any other type throws
        // ClassCastException here.
        return ((NewsItemBean)item).getId();
    }
}
