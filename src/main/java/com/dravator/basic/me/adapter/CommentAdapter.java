/*
 * Shows the user's comments in one of three holder styles, all inflated from the same comment
 * layout. Every item takes the type held in the public viewType field. bindItem also manages a
 * delete icon in each row: the icon is shown only when showDelete is true and deleteConsumer is
 * set, and a click passes that row's item to the consumer.
 */
package com.dravator.basic.me.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.core.util.Consumer;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.me.R;
import com.dravator.basic.me.holder.CommentHolder;
import com.dravator.basic.me.holder.MediaCommentHolder;
import com.dravator.basic.me.holder.StraitCircleCommentHolder;

public class CommentAdapter<T> extends MultiItemRecyclerAdapter<T, XYBaseViewHolder> {
    /**
     * Starts at 0, the plain comment holder. Set it to 1 for the media holder or 2 for the
     * strait-circle holder.
     */
    public int viewType;
    public boolean showDelete;
    public Consumer<T> deleteConsumer;

    public CommentAdapter(Context context) {
        super(context);
        addItemType(0, R.layout.item_mine_comment, CommentHolder.class);
        addItemType(2, R.layout.item_mine_comment, StraitCircleCommentHolder.class);
        addItemType(1, R.layout.item_mine_comment, MediaCommentHolder.class);
    }

    @Override
    public final int getItemType(T t) {
        return viewType;
    }

    @Override
    public final String getItemKey(T t) {
        return null;
    }

    @Override
    public final void bindItem(XYBaseViewHolder holder, T item) {
        ImageView deleteCommentImg = holder.getImageView(R.id.iv_delete_comment);
        // Both branches set the icon's visibility and its click listener, so a recycled row never
        // keeps the previous row's icon or handler.
        if (showDelete && deleteConsumer != null) {
            deleteCommentImg.setVisibility(View.VISIBLE);
            // The theme picks the icon: ic_delete when treadAsBlue() is true, ic_delete_red
            // otherwise.
            deleteCommentImg.setImageResource(AppThemeInstance.getInstance().treadAsBlue() ? R.drawable.ic_delete : R.drawable.ic_delete_red);
            deleteCommentImg.setOnClickListener(view -> deleteConsumer.accept(item));
        } else {
            deleteCommentImg.setVisibility(View.GONE);
            deleteCommentImg.setOnClickListener(null);
        }
    }
}
