package com.dravator.basic.me.holder;

import com.dravator.basic.core.holder.RecyclerViewHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.utils.DateUtils;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.CommentAdapter;

/** One of the user's news comments: the comment, when it was made and the article it is on. */
public class CommentHolder extends RecyclerViewHolder<CommentAdapter, XYBaseViewHolder, CommentBean> {
    public CommentHolder(CommentAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, CommentBean bean, int position) {
        holder.setText(R.id.tv_comment_content, bean.getContent());
        holder.setText(R.id.tv_comment_time, DateUtils.formatNewsTime(bean.getCreateTime(), false));
        holder.setText(R.id.tv_comment_title, bean.getOriginalTitle());
    }
}
