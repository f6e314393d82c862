/*
 * A video card with praise, comment, collect and share actions that also shows a share count.
 * bindData attaches the listeners after the shared video binding. The setNewsProperties override
 * first runs the parent logic, then writes the share count that the adapter holds for this item's
 * content id. The cover title, read-state styling and rounded covers are switched off.
 */
package com.dravator.basic.core.holder;

import android.view.View;
import android.widget.TextView;

import com.dravator.basic.common.utils.StringUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;

import java.util.Arrays;

public class NewsHorVideoStyle3Holder extends NewsVideoHolder {

    public NewsHorVideoStyle3Holder(NewsListAdapter adapter) {
        super(adapter);
    }

    /**
     * Gets the adapter's properties for the item's content id. The share label is fetched with
     * getViewOrNull and is left alone when that returns null.
     */
    private void convertProperties(XYBaseViewHolder holder, NewsItemBean newsItemBean) {
        NewsPropertiesBean newsPropertiesBean = getAdapter().getPropertiesById(newsItemBean.getContentId());
        TextView tvShare = (TextView) holder.getViewOrNull(R.id.tv_share);
        if (tvShare != null) {
            int shareCount = newsPropertiesBean.getShareCount();
            // A count of zero shows an empty label instead of 0. Any other count goes through
            // StringUtils.formatNumber, with an empty string as the second argument.
            if (shareCount == 0) {
                tvShare.setText("");
            } else {
                tvShare.setText(StringUtils.formatNumber(shareCount, ""));
            }
        }
    }

    public static void shareClick(NewsHorVideoStyle3Holder videoHolder, NewsItemBean newsItemBean, XYBaseViewHolder holder, View view) {
        videoHolder.share(newsItemBean, holder);
    }

    @Override
    public void setNewsProperties(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        // The parent's properties are applied first, so the share count is written after them.
        super.setNewsProperties(holder, newsItemBean, position);
        convertProperties(holder, newsItemBean);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        super.bindData(holder, newsItemBean, position);
        videoPlayer.setPlayBtnSupportPos(Arrays.asList(1, 2, 3, 4));
        TextView tvPraise = (TextView) holder.getView(R.id.tv_praise);
        TextView tvComment = (TextView) holder.getView(R.id.tv_comment);
        TextView tvCollect = (TextView) holder.getView(R.id.tv_collect);
        setOnItemViewClickListener(tvPraise, position);
        setOnItemViewClickListener(tvComment, position);
        // Collect joins praise and comment on the position-based item click listener. Share gets
        // its own handler.
        setOnItemViewClickListener(tvCollect, position);
        holder.getView(R.id.tv_share).setOnClickListener(v -> shareClick(this, newsItemBean, holder, v));

        handleBottomOprBtnVisible(newsItemBean, tvPraise, tvComment);
    }

    @Override
    public boolean isReadDistinguished() {
        return false;
    }

    @Override
    public boolean isCoverImageRound() {
        return false;
    }

    @Override
    public boolean isShowVideoCoverTitle() {
        return false;
    }
}
