/*
 * Binds a video row of the dark list. The base video binding runs first; then the title gets a
 * CaseClickListener and the comment button a NewsTodayClickListener. The static onVideoClick pair
 * stops every list video and opens the news detail. The overload that takes the dark holder only
 * delegates.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.core.widget.media.XYVideoManager;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.listeners2.CaseClickListener;

/** Video row of the dark video list: title and comment button open the video's detail. */
public class NewsVideoDarkHolder extends NewsVideoHolder {

    public NewsVideoDarkHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean data, int position) {
        super.bindData(holder, data, position);
        // A null item keeps the base binding and gets no listeners.
        if (data == null) {
            return;
        }
        View title = holder.getViewOrNull(R.id.tv_news_title);
        if (title != null) {
            title.setOnClickListener(new CaseClickListener(this, data, 11, holder));
        }
        View comment = holder.getViewOrNull(R.id.tv_comment);
        if (comment != null) {
            comment.setOnClickListener(new NewsTodayClickListener(holder, 4, data));
        }
    }

    public static void onVideoClick(NewsVideoDarkHolder darkHolder, NewsItemBean bean, XYBaseViewHolder holder, View view) {
        onVideoClick(holder, bean, view);
    }

    /** The list's video stops; its detail page plays it on. */
    public static void onVideoClick(XYBaseViewHolder holder, NewsItemBean bean, View view) {
        // Releasing first means no list video keeps playing behind the detail page.
        XYVideoManager.releaseAllVideos();
        ARouterUtils.openNewsDetail(holder.getContext(), bean, null);
    }
}
