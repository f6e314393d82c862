/*
 * Sends a click on a photo card, with its view holder and PhotoCarouselCardBean, to the card
 * handler of one of two style-card holder classes.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import com.dravator.basic.dao.model.response.news.PhotoCarouselCardBean;

public final class OneBigTwoSmallClickListener implements View.OnClickListener {
    public final XYBaseViewHolder holder;
    public final PhotoCarouselCardBean bean;
    public final int mode;

    public OneBigTwoSmallClickListener(XYBaseViewHolder holder, PhotoCarouselCardBean bean, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Mode 0 selects the one-big-two-small handler, and any other value selects the
        // three-picture handler.
        switch (mode) {
            case 0:
                NewsOneBigTwoSmallStyleCardHolder.onCardClick(holder, bean, v);
                return;
            default:
                NewsThreePicStyleCardHolder.onCardClick(holder, bean, v);
                return;
        }
    }
}
