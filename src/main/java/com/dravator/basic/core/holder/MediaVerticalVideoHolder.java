package com.dravator.basic.core.holder;

import android.view.View;
import android.widget.TextView;

import com.dravator.basic.common.utils.StringUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

/** Vertical video row of a media page: opens its video and keeps its comment count in step. */
public class MediaVerticalVideoHolder {
    public final XYBaseViewHolder holder;
    public int commentCount;

    public MediaVerticalVideoHolder(XYBaseViewHolder holder, int commentCount) {
        this.holder = holder;
        this.commentCount = commentCount;
    }

    /** count comments were added (isAdd) or removed; the shown count never drops below 0. */
    public static void handleCommentCount(MediaVerticalVideoHolder videoHolder, boolean isAdd, int count) {
        videoHolder.commentCount = Math.max(0, isAdd ? videoHolder.commentCount + count : videoHolder.commentCount - count);
        TextView tvCount = videoHolder.holder.getView(R.id.tv_comment_count);
        if (tvCount != null) {
            tvCount.setText(StringUtils.formatCount(videoHolder.commentCount, ""));
        }
    }

    /** The clicked view carries its video item as tag. */
    public static void onVideoItemClick(XYBaseViewHolder holder, View view) {
        Object tag = view.getTag();
        if (tag instanceof NewsItemBean) {
            ARouterUtils.openNewsDetail(holder.getContext(), (NewsItemBean) tag, null);
        }
    }

    public static void onVerticalVideoClick(View view) {
        Object tag = view.getTag();
        if (tag instanceof NewsItemBean) {
            ARouterUtils.openNewsDetail(view.getContext(), (NewsItemBean) tag, null);
        }
    }
}
