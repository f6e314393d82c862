/*
 * Routes click callbacks from four listener interfaces to static handlers on many holder classes,
 * passing the stored holder as the first argument. The mode fixed at construction picks the
 * handler in each callback. Each callback has its own switch, and any value not matched by a case
 * goes to that callback's default handler. onItemClick2 ignores mode.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.widget.carousel.ImageCarouselView;
import com.dravator.basic.dao.model.response.news.ActivityCountdownResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardActivityBean;
import com.dravator.basic.main.holder.ServiceListHolder;
import com.dravator.carousel.OnItemClickListener;

/**
 * Shared item click listener for several card holders; {@code mode} selects the holder callback.
 */
public final class CardItemClickListener implements OnItemClickListener, com.chad.library.adapter.base.listener.OnItemClickListener, BaseRecyclerAdapter.OnItemClickListener, ImageCarouselView.OnItemClickListener {
    /**
     * Each callback reads this in its own switch, so one value can mean different holders. For
     * example, mode 3 reaches MiddleNavDgActivityHolder from itemClick, but it reaches
     * SubstationHolder (the default) from onItemClick(BaseQuickAdapter, ...).
     */
    public final int mode;
    public final XYBaseViewHolder holder;

    public CardItemClickListener(XYBaseViewHolder xYBaseViewHolder, int i) {
        this.mode = i;
        this.holder = xYBaseViewHolder;
    }

    @Override
    public void onItemClick2(int i, NewsItemBean newsItemBean) {
        // Every mode takes this path.
        NewsFlashSpecialFocusHolder.onFocusItemClick(holder, i, newsItemBean);
    }

    @Override
    public void itemClick(int i, Object obj, View view) {
        // Only 3, 9, 10 and 12 are matched here. Any other value, such as 0 or 5, reaches
        // ServiceListHolder.
        switch (this.mode) {
            case 3:
                MiddleNavDgActivityHolder.onNavItemClick(holder, i, obj, view);
                return;
            case 9:
                NewsRecommendHorizontalVideoCQLJHolder.onVideoItemClick(holder, i, obj, view);
                return;
            case 10:
                NewsRecommendHorizontalVideoHolder.onVideoItemClick(holder, i, obj, view);
                return;
            case 12:
                ServiceStyleHolder.onServiceItemClick(holder, i, obj, view);
                return;
            default:
                ServiceListHolder.onServiceItemClick(holder, i, obj, view);
                return;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Only 1, 2, 4, 5, 7 and 8 are matched. Any other value, including 3 or 9, reaches
        // SubstationHolder.
        switch (this.mode) {
            case 1:
                JYVerticalTopicHolder.onTopicItemClick(holder, baseQuickAdapter, view, i);
                return;
            case 2:
                LeaderCardHolder.onListItemClick(holder, baseQuickAdapter, view, i);
                return;
            case 4:
                NewsFlashInsertHolder.onFlashItemClick(holder, baseQuickAdapter, view, i);
                return;
            case 5:
                NewsFlashPicsHolder.onPicItemClick(holder, baseQuickAdapter, view, i);
                return;
            case 7:
                NewsRecommendFlashDGHotHolder.onHotItemClick(holder, baseQuickAdapter, view, i);
                return;
            case 8:
                NewsRecommendFlashStyle3Holder.onFlashItemClick(holder, baseQuickAdapter, view, i);
                return;
            default:
                SubstationHolder.onSubstationItemClick(holder, baseQuickAdapter, view, i);
                return;
        }
    }

    @Override
    public void onItemClick(Object obj, int i) {
        // Mode 0 casts obj to ActivityCountdownResult.ActivityBean, and every other mode casts it
        // to StyleCardActivityBean. The object passed in must match the mode, or the cast throws
        // ClassCastException.
        switch (this.mode) {
            case 0:
                ActivityCountdownPageTurningHolder.handleItemClick(holder, (ActivityCountdownResult.ActivityBean) obj, i);
                return;
            default:
                NewsStyleCardActivityHolder.onActivityItemClick(holder, (StyleCardActivityBean) obj, i);
                return;
        }
    }
}
