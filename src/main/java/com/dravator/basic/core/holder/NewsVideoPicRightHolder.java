package com.dravator.basic.core.holder;

import android.view.View;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

/** Video shown as a small-picture row: the cover on the right carries a play mark, the row opens the video. */
public class NewsVideoPicRightHolder extends NewsSmallPicRightHolder {

    public NewsVideoPicRightHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContent(XYBaseViewHolder holder, NewsItemBean data, int position) {
        super.bindContent(holder, data, position);
        View mark = holder.getViewOrNull(R.id.iv_video_mark);
        if (mark != null) {
            mark.setVisibility(View.VISIBLE);
        }
    }
}
