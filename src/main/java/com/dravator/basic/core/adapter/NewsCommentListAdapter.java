/*
 * Comment list adapter that registers four row types over the shared binder base. CommentBean
 * items use type 1 and are keyed by their id, while any other item uses defaultItemType.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.MediaCommentListHolder;
import com.dravator.basic.core.holder.MyShotCommentListHolder;
import com.dravator.basic.core.holder.NewsCommentListHolder;
import com.dravator.basic.core.holder.ShotCommentListHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.me.shot.ShotCommentSubmitListener;

public class NewsCommentListAdapter<T> extends MultiItemRecyclerAdapter<T, XYBaseViewHolder> {
    public final boolean replyEnabled = true;
    public int defaultItemType;
    public ShotCommentSubmitListener shotHelper;

    public NewsCommentListAdapter(Context context) {
        super(context);
        addItemType(1, R.layout.news_item_comment, NewsCommentListHolder.class);
        addItemType(2, R.layout.shot_item_comment, ShotCommentListHolder.class);
        addItemType(3, R.layout.my_shoot_item_comment, MyShotCommentListHolder.class);
        // Type 400 reuses the news comment layout with the media comment binder.
        addItemType(400, R.layout.news_item_comment, MediaCommentListHolder.class);
    }

    public interface OnReplyListener {
    }

    @Override
    public final int getItemType(T t) {
        if (t instanceof CommentBean) {
            return 1;
        }
        // defaultItemType starts at 0, which has no registered type until it is set to 1, 2, 3 or
        // 400.
        return defaultItemType;
    }

    @Override
    public final String getItemKey(T t) {
        // Items that are not CommentBean return a null key, so they all share one cached binder
        // per type.
        String key = null;
        if (t instanceof CommentBean) {
            key = ((CommentBean) t).getId();
        }
        return key;
    }


}
