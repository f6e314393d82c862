/*
 * Shows a reply as author, full-width colon and text. Taps go to the adapter's
 * normalChildClickListener as onChildClick with the bound position, and long presses go to its
 * onChildPress. NewsCommentHolder passes its own listener to the child adapter, so these gestures
 * reach the outer list's host.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.CommentCommonAdapter;
import com.dravator.basic.dao.model.response.news.CommentBean;

/** Reply row under a comment, "author：text"; a tap replies to it, a long press offers its deletion. */
public class NewsCommentChildHolder extends RecyclerViewHolder<CommentCommonAdapter, XYBaseViewHolder, CommentBean> {

    public NewsCommentChildHolder(CommentCommonAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, CommentBean item, int position) {
        holder.setText(R.id.tv_comment_content, item.getUsername() + "：" + item.getContent());
        holder.itemView.setOnClickListener(v -> onCommentClick(this, position, item, v));
        // Returning true consumes the long press, so no tap follows it, even when no listener is
        // set.
        holder.itemView.setOnLongClickListener(v -> {
            if (getAdapter().normalChildClickListener != null) {
                getAdapter().normalChildClickListener.onChildPress(item);
            }
            return true;
        });
    }

    public static void onCommentClick(NewsCommentChildHolder holder, int position, CommentBean bean, View view) {
        if (holder.getAdapter().normalChildClickListener != null) {
            holder.getAdapter().normalChildClickListener.onChildClick(position, bean);
        }
    }
}
