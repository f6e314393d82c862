/*
 * Binds a received news comment: the commenter's name and text on one line, the creation time
 * formatted by DateUtils.formatNewsTime, and the article title. The static onItemClick passes the
 * tapped position, its item and the view to the adapter's listener if one is set.
 */
package com.dravator.basic.me.holder;

import android.view.View;

import com.dravator.basic.core.holder.RecyclerViewHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.utils.DateUtils;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.ReceivedCommentAdapter;

/** A comment someone made on the user's news comment: who and what, when, on which article. */
public class NewsReceivedCommentHolder extends RecyclerViewHolder<ReceivedCommentAdapter, XYBaseViewHolder, CommentBean> {
    public NewsReceivedCommentHolder(ReceivedCommentAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, CommentBean bean, int position) {
        // Name and text are joined by a full-width colon, so a name "A" with content "hi" gives
        // "A：hi".
        holder.setText(R.id.tv_comment_content, bean.getUsername() + "：" + bean.getContent());
        holder.setText(R.id.tv_comment_time, DateUtils.formatNewsTime(bean.getCreateTime(), false));
        holder.setText(R.id.tv_comment_title, bean.getOriginalTitle());
    }

    /**
     * The position indexes the adapter's data through getItem, so it must be a current adapter
     * position.
     */
    public static void onItemClick(NewsReceivedCommentHolder self, XYBaseViewHolder holder, int position, View v) {
        ReceivedCommentAdapter adapter = self.getAdapter();
        if (adapter.onItemClickListener != null) {
            adapter.onItemClickListener.itemClick(position, adapter.getItem(position), v);
        }
    }
}
