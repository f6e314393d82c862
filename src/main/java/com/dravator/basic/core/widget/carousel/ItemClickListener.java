/*
 * Forwards a click on one carousel item to the owner of the given video play controller. It passes
 * along the item data and position that were captured at construction, and does no handling
 * itself.
 */
package com.dravator.basic.core.widget.carousel;

import android.view.View;

import com.dravator.basic.dao.model.response.news.CarouselData;

/**
 * 轮播图项点击监听器，只负责转发点击事件，不处理事件。
 */
public final class ItemClickListener implements View.OnClickListener {
    /**
     * Only the controller's owner is used, and it is read on each click.
     */
    private final CommonNewCarouselView.VideoPlayController controller;
    private final CarouselData data;
    private final int position;

    public ItemClickListener(CommonNewCarouselView.VideoPlayController controller, CarouselData data, int position) {
        this.controller = controller;
        this.data = data;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        controller.owner.onItemClick(data, position);
    }
}
