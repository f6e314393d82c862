/*
 * A video card with praise, comment and share actions below the player. After the shared video
 * binding it allows play button positions 1 to 4. Praise and comment taps go to the item click
 * listener for this position, and share calls this holder's share method. The cover title,
 * read-state styling and rounded covers are switched off.
 */
package com.dravator.basic.core.holder;

import android.view.View;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.Arrays;

public class NewsHorVideoStyle2Holder extends NewsVideoHolder {

    public NewsHorVideoStyle2Holder(NewsListAdapter adapter) {
        super(adapter);
    }

    /**
     * Sends the share tap to the given holder's share method, with the bound item and its view
     * holder.
     */
    public static void shareClick(NewsHorVideoStyle2Holder videoHolder, NewsItemBean newsItemBean, XYBaseViewHolder holder, View view) {
        videoHolder.share(newsItemBean, holder);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        super.bindData(holder, newsItemBean, position);
        videoPlayer.setPlayBtnSupportPos(Arrays.asList(1, 2, 3, 4));
        TextView tvPraise = (TextView) holder.getView(R.id.tv_praise);
        TextView tvComment = (TextView) holder.getView(R.id.tv_comment);
        setOnItemViewClickListener(tvPraise, position);
        setOnItemViewClickListener(tvComment, position);
        holder.getView(R.id.tv_share).setOnClickListener(v -> shareClick(this, newsItemBean, holder, v));

        // Runs after the listeners are attached. It passes the item and the praise and comment
        // views to the inherited bottom-button handling.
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
