/*
 * Routes a carousel card click to one of two static handlers on
 * CarouselCombinationStyleCardHolder, passing the context and bean captured at construction.
 */
package com.dravator.basic.core.holder;

import android.content.Context;
import android.view.View;

import com.dravator.basic.dao.model.response.news.PhotoCarouselCardBean;

public final class CarouselCardClickListener implements View.OnClickListener {
    public final Context context;
    public final PhotoCarouselCardBean bean;
    public final int mode;

    public CarouselCardClickListener(Context context, PhotoCarouselCardBean bean, int mode) {
        this.mode = mode;
        this.context = context;
        this.bean = bean;
    }

    @Override
    public void onClick(View arg0) {
        // Mode 0 goes to the top-right handler, and every other value, negatives included, goes to
        // the bottom-right one.
        switch (mode) {
            case 0:
                CarouselCombinationStyleCardHolder.onRightTopClick(context, bean, arg0);
                return;
            default:
                CarouselCombinationStyleCardHolder.onRightBottomClick(context, bean, arg0);
                return;
        }
    }
}
