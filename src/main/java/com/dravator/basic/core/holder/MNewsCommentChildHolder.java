/*
 * Shows a media reply as the author's name, a full-width colon and the text, and sends its
 * gestures to the adapter's mediaChildClickListener: a tap to onChildClick with the bound
 * position, a long press to onChildPress.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.CommentCommonAdapter;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;

/** Media reply row under a comment, "author：text"; a tap replies to it, a long press offers its deletion. */
public class MNewsCommentChildHolder extends RecyclerViewHolder<CommentCommonAdapter, XYBaseViewHolder, MNewsCommentResponse> {

    public MNewsCommentChildHolder(CommentCommonAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, MNewsCommentResponse item, int position) {
        holder.setText(R.id.tv_comment_content, item.getUserName() + "：" + item.getContent());
        holder.itemView.setOnClickListener(v -> onCommentClick(this, position, item, v));
        // Returning true consumes the long press, so no tap follows it, even when no listener is
        // set.
        holder.itemView.setOnLongClickListener(v -> {
            if (getAdapter().mediaChildClickListener != null) {
                getAdapter().mediaChildClickListener.onChildPress(item);
            }
            return true;
        });
    }

    /**
     * The position is the one captured at bind time; without a listener the tap does nothing.
     */
    public static void onCommentClick(MNewsCommentChildHolder holder, int position, MNewsCommentResponse bean, View view) {
        if (holder.getAdapter().mediaChildClickListener != null) {
            holder.getAdapter().mediaChildClickListener.onChildClick(position, bean);
        }
    }
}
