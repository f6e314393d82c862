/*
 * Binds each CommentBean to an item_fold_comment row. Each row gets a rounded avatar with a circle
 * placeholder, an optional user name and region line, a formatted creation time, and the comment
 * body in a ShrinkTextView. The body text is applied through a posted runnable, not directly
 * inside convert.
 */
package com.dravator.basic.core.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.widget.comment.ShrinkTextView;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.utils.DateUtils;

public class FoldCommentAdapter extends BaseQuickAdapter<CommentBean, XYBaseViewHolder> {
    public static final int DEFAULT_TYPE = 0;

    public FoldCommentAdapter() {
        super(R.layout.item_fold_comment);
    }

    @Override
    public void convert(XYBaseViewHolder helper, CommentBean item) {
        ImageLoaderUtils.loadRoundedImageWithPlaceholders(3, helper.getContext(), helper.getImageView(R.id.iv_head), item.getHeadImg(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        // An empty name hides the view with INVISIBLE, so it keeps its space in the row, while an
        // empty region below uses GONE and the line collapses.
        if (TextUtils.isEmpty(item.getUsername())) {
            helper.setVisibility(R.id.tv_user_name, View.INVISIBLE);
        } else {
            helper.setVisibility(R.id.tv_user_name, View.VISIBLE);
            helper.setText(R.id.tv_user_name, item.getUsername());
        }
        String ip = item.getRegion();
        if (TextUtils.isEmpty(ip)) {
            helper.setVisibility(R.id.tv_comment_ip, View.GONE);
        } else {
            helper.setVisibility(R.id.tv_comment_ip, View.VISIBLE);
            // The region is shown through the from_format string resource rather than as the bare
            // value.
            helper.setText(R.id.tv_comment_ip, helper.getContext().getString(R.string.from_format, ip));
        }
        helper.setText(R.id.tv_comment_date, DateUtils.formatNewsTime(item.getCreateTime(), false));
        // txt wins when it is non-empty; only an empty or null txt falls back to content.
        String result = TextUtils.isEmpty(item.getTxt()) ? item.getContent() : item.getTxt();
        ShrinkTextView textView = helper.getView(R.id.tv_comment_content);
        // set the text once the view has been laid out
        textView.post(() -> textView.setText(result));
    }
}
