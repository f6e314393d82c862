/*
 * A full-width video card built on the shared video binding. It paints the player cover black,
 * allows the play button only at positions 1 and 2, and opens the news detail page when the cover
 * title is tapped. Read-state styling and rounded covers are both switched off.
 */
package com.dravator.basic.core.holder;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.Arrays;

public class NewsHorVideoStyle1Holder extends NewsVideoHolder {

    public NewsHorVideoStyle1Holder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        super.bindData(holder, newsItemBean, position);
        videoPlayer.getmCoverImage().setBackgroundResource(R.color.black);
        videoPlayer.setPlayBtnSupportPos(Arrays.asList(1, 2));
        videoPlayer.getCoverTitle().setOnClickListener(v -> {
            ARouterUtils.openNewsDetail(holder.getContext(), newsItemBean, null);
        });
    }

    @Override
    public boolean isReadDistinguished() {
        return false;
    }

    @Override
    public boolean isCoverImageRound() {
        return false;
    }
}
