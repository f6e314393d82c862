/*
 * Binds a media comment row (name, praise count, folded text) and reuses NewsCommentHolder's
 * static helpers for both folding and click dispatch. Content, praise and reply taps all go
 * through the same notifyItemViewClick, which passes the clicked view and the bound position to
 * the adapter's onItemViewClickListener. Unlike the plain comment row, it binds no avatar, time or
 * reply list.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import com.dravator.basic.common.utils.StringUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.CommentCommonAdapter;
import com.dravator.basic.core.widget.comment.ShrinkTextView;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;

/** Media comment row: author, folded text, praise and reply; taps go to the list's item-view listener. */
public class MNewsCommentHolder extends RecyclerViewHolder<CommentCommonAdapter, XYBaseViewHolder, MNewsCommentResponse> {

    public MNewsCommentHolder(CommentCommonAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, MNewsCommentResponse item, int position) {
        holder.setText(R.id.tv_user_name, item.getUserName());
        holder.setText(R.id.tv_comment_praise, StringUtils.toStringOrDefault(item.getPraiseNum(), ""));
        ShrinkTextView content = holder.getView(R.id.tv_comment_content);
        // Posted so the text is folded after layout, when the view's width is known; run directly
        // on a first bind, getWidth() could still be 0.
        content.post(() -> bindCommentText(content, item));
        content.setOnClickListener(v -> onContentClick(this, position, v));
        holder.getView(R.id.tv_comment_praise).setOnClickListener(v -> onPraiseClick(this, position, v));
        holder.getView(R.id.tv_comment_reply).setOnClickListener(v -> onReplyClick(this, position, v));
    }

    /** Folds the comment's text to the view's laid-out width. */
    public static void bindCommentText(ShrinkTextView textView, MNewsCommentResponse item) {
        NewsCommentHolder.showCommentText(textView, item.getContent());
    }

    /**
     * The three handlers are identical, so the host can tell them apart only by the view passed
     * on.
     */
    public static void onContentClick(MNewsCommentHolder holder, int position, View view) {
        NewsCommentHolder.notifyItemViewClick(holder, position, view);
    }

    public static void onPraiseClick(MNewsCommentHolder holder, int position, View view) {
        NewsCommentHolder.notifyItemViewClick(holder, position, view);
    }

    public static void onReplyClick(MNewsCommentHolder holder, int position, View view) {
        NewsCommentHolder.notifyItemViewClick(holder, position, view);
    }
}
