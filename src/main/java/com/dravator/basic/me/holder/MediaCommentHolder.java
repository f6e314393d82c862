/*
 * Fills a row with the user's comment text and the commented content's title, and leaves the time
 * empty. The static onItemClick passes a tap to the adapter's listener, along with the item at the
 * tapped position.
 */
package com.dravator.basic.me.holder;

import android.view.View;

import com.dravator.basic.core.holder.RecyclerViewHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.MyMediaComment;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.CommentAdapter;

/** One of the user's comments on a media account's content: its texts and the content's title. */
public class MediaCommentHolder extends RecyclerViewHolder<CommentAdapter, XYBaseViewHolder, MyMediaComment> {
    public MediaCommentHolder(CommentAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, MyMediaComment bean, int position) {
        holder.setText(R.id.tv_comment_content, bean.getContent());
        // The time is set to empty rather than left alone, so a recycled row cannot keep a time
        // bound for an earlier item.
        holder.setText(R.id.tv_comment_time, "");
        holder.setText(R.id.tv_comment_title, bean.getContentTitle());
    }

    /**
     * Does nothing when the adapter has no listener. The position goes straight to getItem, so it
     * must index the adapter's current data.
     */
    public static void onItemClick(MediaCommentHolder self, XYBaseViewHolder holder, int position, View v) {
        CommentAdapter adapter = self.getAdapter();
        if (adapter.onItemClickListener != null) {
            adapter.onItemClickListener.itemClick(position, adapter.getItem(position), v);
        }
    }
}
