/*
 * Routes clicks on a card to NewsRecommendFlashStyle3Holder, passing the holder and the
 * StyleCardBean captured at construction. Mode 0 goes to the title handler, and any other value to
 * the "more" handler.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import com.dravator.basic.dao.model.response.news.StyleCardBean;

/**
 * Forwards a click to one of the {@link NewsRecommendFlashStyle3Holder} handlers, chosen by {@code mode}.
 */
public final class NewsRecommendFlashStyle3ClickListener implements View.OnClickListener {
    public final int mode;
    public final NewsRecommendFlashStyle3Holder holder;
    /**
     * Kept for the listener's lifetime and given unchanged to both handlers.
     */
    public final StyleCardBean bean;

    public NewsRecommendFlashStyle3ClickListener(NewsRecommendFlashStyle3Holder newsRecommendFlashStyle3Holder, StyleCardBean styleCardBean, int i) {
        this.mode = i;
        this.holder = newsRecommendFlashStyle3Holder;
        this.bean = styleCardBean;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                NewsRecommendFlashStyle3Holder.onTitleClick(holder, bean, view);
                return;
            default:
                NewsRecommendFlashStyle3Holder.onMoreClick(holder, bean, view);
                return;
        }
    }
}
