/*
 * Click listener that routes a tap on a flash-style card to one of two static handlers on
 * NewsRecommendFlashStyle2Holder, passing the holder, the card bound at creation and the clicked
 * view.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import com.dravator.basic.dao.model.response.news.StyleCardBean;

public final class FlashStyle2ClickListener implements View.OnClickListener {
    // selects which click handler runs
    public final int kind;
    public final NewsRecommendFlashStyle2Holder holder;
    public final StyleCardBean card;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                NewsRecommendFlashStyle2Holder.onCardPrimaryClick(this.holder, this.card, view);
                return;
            default:
                NewsRecommendFlashStyle2Holder.onCardSecondaryClick(this.holder, this.card, view);
                return;
        }
    }

    /**
     * The third argument becomes kind: 0 selects the primary handler and any other value the
     * secondary one.
     */
    public FlashStyle2ClickListener(NewsRecommendFlashStyle2Holder newsRecommendFlashStyle2Holder, StyleCardBean styleCardBean, int i) {
        this.kind = i;
        this.holder = newsRecommendFlashStyle2Holder;
        this.card = styleCardBean;
    }
}
