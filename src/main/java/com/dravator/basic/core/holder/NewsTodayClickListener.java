/*
 * Dispatches view clicks to static handlers on three holder classes, passing the stored view
 * holder and news item. Modes 0 and 1 go to NewsFlashTodayHolder for the news and "more" clicks.
 * Modes 2 and 3 go to NewsTodayHolder for the same pair. Any other value goes to
 * NewsVideoDarkHolder.onVideoClick.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import com.dravator.basic.dao.model.response.news.NewsItemBean;

/**
 * Forwards a click to a today/video holder handler, chosen by {@code mode}.
 */
public final class NewsTodayClickListener implements View.OnClickListener {
    public final int mode;
    public final XYBaseViewHolder holder;
    public final NewsItemBean bean;

    /**
     * Mode comes second here, between the holder and the bean, while most listeners in this
     * package take it last.
     */
    public NewsTodayClickListener(XYBaseViewHolder xYBaseViewHolder, int i, NewsItemBean newsItemBean) {
        this.mode = i;
        this.holder = xYBaseViewHolder;
        this.bean = newsItemBean;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                NewsFlashTodayHolder.onTodayNewsClick(holder, bean, view);
                return;
            case 1:
                NewsFlashTodayHolder.onTodayMoreClick(holder, bean, view);
                return;
            case 2:
                NewsTodayHolder.onTodayNewsClick(holder, bean, view);
                return;
            case 3:
                NewsTodayHolder.onTodayMoreClick(holder, bean, view);
                return;
            default:
                NewsVideoDarkHolder.onVideoClick(holder, bean, view);
                return;
        }
    }
}
