/*
 * Shows the comments received on one media content as a single row: every comment text stacked in
 * one text view, an empty time, and the content's title. Taps go through the static onItemClick to
 * the adapter's listener.
 */
package com.dravator.basic.me.holder;

import android.text.TextUtils;
import android.view.View;

import com.dravator.basic.core.holder.RecyclerViewHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.MediaCommentListResponse;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.ReceivedCommentAdapter;

/** Comments received on one of the user's media contents: their texts and the content's title. */
public class MediaReceivedCommentHolder extends RecyclerViewHolder<ReceivedCommentAdapter, XYBaseViewHolder, MediaCommentListResponse> {
    public MediaReceivedCommentHolder(ReceivedCommentAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, MediaCommentListResponse bean, int position) {
        // A null list becomes an empty string. Otherwise the elements are joined with newlines, so
        // a list of "a" and "b" shows two lines. TextUtils.join uses each element's toString.
        holder.setText(R.id.tv_comment_content, bean.getList() == null ? "" : TextUtils.join("\n", bean.getList()));
        holder.setText(R.id.tv_comment_time, "");
        holder.setText(R.id.tv_comment_title, bean.getContentTitle());
    }

    /**
     * Skips the call when the adapter has no listener set; position must be valid for getItem.
     */
    public static void onItemClick(MediaReceivedCommentHolder self, XYBaseViewHolder holder, int position, View v) {
        ReceivedCommentAdapter adapter = self.getAdapter();
        if (adapter.onItemClickListener != null) {
            adapter.onItemClickListener.itemClick(position, adapter.getItem(position), v);
        }
    }
}
