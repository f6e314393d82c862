/*
 * Routes a card click to one of three static handlers, passing the StyleCardBean captured at
 * construction and the clicked view.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import com.dravator.basic.dao.model.response.news.StyleCardBean;

public final class CityInfoClickListener implements View.OnClickListener {
    public final StyleCardBean bean;
    public final int mode;

    public CityInfoClickListener(StyleCardBean bean, int mode) {
        this.mode = mode;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Mode 0 targets CityInfoPortHolder, mode 1 the card handler on
        // NewsRecommendFlashCKHolder, and any other value its more handler.
        switch (mode) {
            case 0:
                CityInfoPortHolder.onCardClick(bean, v);
                return;
            case 1:
                NewsRecommendFlashCKHolder.onCardClick(bean, v);
                return;
            default:
                NewsRecommendFlashCKHolder.onMoreClick(bean, v);
                return;
        }
    }
}
