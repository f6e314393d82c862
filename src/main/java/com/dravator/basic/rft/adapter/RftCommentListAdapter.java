/*
 * Binds RftProgramCommentBean comments into rft_comment_list_item rows with a rounded avatar, the
 * user name, the formatted creation time and the text. The more button is registered as a child
 * click view. It is shown only on comments for which CommentUtils.isOwnComment accepts the
 * comment's user id.
 */
package com.dravator.basic.rft.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.core.utils.comment.CommentUtils;
import com.dravator.basic.dao.model.response.rtf.RftProgramCommentBean;
import com.dravator.basic.dao.utils.DateUtils;
import com.dravator.basic.rft.R;

public class RftCommentListAdapter extends BaseQuickAdapter<RftProgramCommentBean, BaseViewHolderKt> {

    public RftCommentListAdapter() {
        super(R.layout.rft_comment_list_item);
        addChildClickViewIds(R.id.iv_more);
    }


    @Override
    public void convert(@NonNull BaseViewHolderKt holder, RftProgramCommentBean programCommentBean) {
        // The core module's circle drawable is used both while the avatar loads and as the
        // fallback image.
        ImageLoaderUtils.loadRoundedImageWithPlaceholders(3, getContext(),
                (ImageView) holder.getView(R.id.iv_header), programCommentBean.getUserIcon(),
                com.dravator.basic.core.R.drawable.ic_circle_replace, com.dravator.basic.core.R.drawable.ic_circle_replace);
        ((TextView) holder.getView(R.id.tv_title)).setText(programCommentBean.getUserName());
        ((TextView) holder.getView(R.id.tv_time)).setText(DateUtils.formatNewsTime(programCommentBean.getCreatetime(), false));
        ((TextView) holder.getView(R.id.tv_content)).setText(programCommentBean.getTxt());
        // setGone hides the more button whenever isOwnComment returns false, so only matching
        // comments expose its click.
        holder.setGone(R.id.iv_more, !CommentUtils.isOwnComment(programCommentBean.getUserId()));
    }
}
