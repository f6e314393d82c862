package com.dravator.basic.core.holder;

import android.view.View;

import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.response.news.PhotoCarouselCardBean;

/** The one-big-two-small style card: a tapped picture opens its item. */
public class NewsOneBigTwoSmallStyleCardHolder {

    public static void onCardClick(XYBaseViewHolder holder, PhotoCarouselCardBean bean, View view) {
        ARouterUtils.openCarouselItem(view.getContext(), bean);
    }
}
