/*
 * Shows received comments with one of three holder classes; the class for every row comes from the
 * public selectType field, not from the row's data, and pages arrive through setDataList.
 */
package com.dravator.basic.me.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.me.R;
import com.dravator.basic.me.holder.MediaReceivedCommentHolder;
import com.dravator.basic.me.holder.NewsReceivedCommentHolder;
import com.dravator.basic.me.holder.StraitCircleCommentHolder;

import java.util.List;

/** Comments others made on the user's: news (selectType 0), media content (1) or circle posts (2). */
public class ReceivedCommentAdapter<T> extends MultiItemRecyclerAdapter<T, XYBaseViewHolder> {
    public int selectType;

    public ReceivedCommentAdapter(Context context) {
        super(context);
        // All three types share item_mine_comment; only the holder class that fills it differs.
        addItemType(0, R.layout.item_mine_comment, NewsReceivedCommentHolder.class);
        addItemType(1, R.layout.item_mine_comment, MediaReceivedCommentHolder.class);
        addItemType(2, R.layout.item_mine_comment, StraitCircleCommentHolder.class);
    }

    @Override
    public final int getItemType(T t) {
        // The item is ignored, so every row reports the current selectType; setting it to 1 makes
        // each row use MediaReceivedCommentHolder.
        return selectType;
    }

    @Override
    public final String getItemKey(T t) {
        // Every item gets a null key.
        return null;
    }

    /** The first page replaces the rows, later pages add to them. */
    public void setDataList(List<T> list, boolean firstPage) {
        if (firstPage) {
            setList(list);
        } else {
            addData(list);
        }
    }
}
