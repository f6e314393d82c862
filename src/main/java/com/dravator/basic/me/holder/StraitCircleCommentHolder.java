/*
 * Binds one circle-post comment to a comment row: its text, its creation time formatted by
 * DateUtils.formatNewsTime, and the title of its post. It works with any MultiItemRecyclerAdapter
 * and sets up no click handling of its own.
 */
package com.dravator.basic.me.holder;

import com.dravator.basic.core.holder.RecyclerViewHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.strait.PostCommentData;
import com.dravator.basic.dao.utils.DateUtils;
import com.dravator.basic.me.R;
import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;

/** One of the user's comments on a circle post: the comment, its time and the post's title. */
public class StraitCircleCommentHolder extends RecyclerViewHolder<MultiItemRecyclerAdapter, XYBaseViewHolder, PostCommentData> {
    public StraitCircleCommentHolder(MultiItemRecyclerAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, PostCommentData bean, int position) {
        // Uses the same view ids as the news and media comment holders, so rows of each kind fill
        // the same three fields.
        holder.setText(R.id.tv_comment_content, bean.getContent());
        holder.setText(R.id.tv_comment_time, DateUtils.formatNewsTime(bean.getCreateTime(), false));
        holder.setText(R.id.tv_comment_title, bean.getPostTitle());
    }
}
