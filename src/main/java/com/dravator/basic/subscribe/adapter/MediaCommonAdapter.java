/*
 * A multi-type adapter in which every row uses the same view type, taken from the public itemType
 * field rather than from the item. Four types are registered: 501, 502, 111 and 208, each with its
 * own layout and holder. itemType starts at 0, which is not among them, so the caller sets it to
 * one of the four.
 */
package com.dravator.basic.subscribe.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.holder.MediaNameHolder;
import com.dravator.basic.subscribe.holder.MediaPaiNameHolder;
import com.dravator.basic.subscribe.holder.QueryGiveMessageByMediaHolder;
import com.dravator.basic.subscribe.holder.QueryQuestionByMediaHolder;

public class MediaCommonAdapter<T> extends MultiItemRecyclerAdapter<T, XYBaseViewHolder> {
    public int itemType;

    public MediaCommonAdapter(Context context) {
        super(context);
        addItemType(501, R.layout.item_change_media_content, MediaNameHolder.class);
        addItemType(502, R.layout.item_change_pai_media_content, MediaPaiNameHolder.class);
        addItemType(111, R.layout.item_query_question_by_media, QueryQuestionByMediaHolder.class);
        addItemType(208, R.layout.item_query_private_msg_by_media, QueryGiveMessageByMediaHolder.class);
    }

    @Override
    public final int getItemType(T item) {
        return this.itemType;
    }

    @Override
    public final String getItemKey(T item) {
        // Every item has the same empty key.
        return "";
    }
}
