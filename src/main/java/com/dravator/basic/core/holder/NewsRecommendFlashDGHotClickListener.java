/*
 * Routes clicks on a card to NewsRecommendFlashDGHotHolder, passing the holder and the
 * StyleCardBean captured at construction. Mode 0 goes to the title handler, and any other value to
 * the "more" handler.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import com.dravator.basic.dao.model.response.news.StyleCardBean;

/**
 * Forwards a click to one of the {@link NewsRecommendFlashDGHotHolder} handlers, chosen by {@code mode}.
 */
public final class NewsRecommendFlashDGHotClickListener implements View.OnClickListener {
    public final int mode;
    public final NewsRecommendFlashDGHotHolder holder;
    /**
     * The same bean instance is handed to whichever handler runs, for every click.
     */
    public final StyleCardBean bean;

    public NewsRecommendFlashDGHotClickListener(NewsRecommendFlashDGHotHolder newsRecommendFlashDGHotHolder, StyleCardBean styleCardBean, int i) {
        this.mode = i;
        this.holder = newsRecommendFlashDGHotHolder;
        this.bean = styleCardBean;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                NewsRecommendFlashDGHotHolder.onTitleClick(holder, bean, view);
                return;
            default:
                NewsRecommendFlashDGHotHolder.onMoreClick(holder, bean, view);
                return;
        }
    }
}
