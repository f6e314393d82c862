/*
 * Replaces the inherited carousel with its own pager of banner news. Each banner result hides the
 * stock carouselView, then fills and shows focusPager, or hides it when the result has no items.
 * Tapping a page opens that item's detail.
 */
package com.dravator.basic.news.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.widget.FirstFocusCarouselCreator;
import com.dravator.carousel.CarouselPagerAdapter;
import com.dravator.carousel.CarouselViewPager;

/**
 * The "first focus" channel (alias cankaodygz): the channel's news, under a carousel of its carousel pictures only
 * (FirstFocusCarouselCreator); a carousel page opens its news (onBannerItemClick).
 */
@Route(path = "/news/fragment/FirstFocusFragment")
public class FirstFocusFragment extends NewsFragment {
    public CarouselViewPager focusPager;

    @Override
    public void handleBannerResult(NewsContentResult newsContentResult) {
        bannerNewsList = newsContentResult != null ? newsContentResult.getList() : null;
        // The stock carousel is hidden on every result, even an empty one.
        carouselView.setVisibility(View.GONE);
        if (bannerNewsList == null || bannerNewsList.isEmpty()) {
            if (focusPager != null) {
                focusPager.setVisibility(View.GONE);
            }
            return;
        }
        // The pager is created once and inserted at carouselView's index with its layout params,
        // taking its place; later results reuse it.
        if (focusPager == null) {
            focusPager = new CarouselViewPager(context);
            ViewGroup parent = (ViewGroup) carouselView.getParent();
            parent.addView(focusPager, parent.indexOfChild(carouselView), carouselView.getLayoutParams());
        }
        // A new adapter is set for each result, so the pager always shows the latest list.
        CarouselPagerAdapter<NewsItemBean> pagerAdapter = new CarouselPagerAdapter<>(new FirstFocusCarouselCreator(), bannerNewsList, false);
        pagerAdapter.itemClickListener = (data, position) -> onBannerItemClick(this, (NewsItemBean) data, position);
        focusPager.setAdapter(pagerAdapter);
        focusPager.setVisibility(View.VISIBLE);
    }

    public static void onBannerItemClick(FirstFocusFragment fragment, NewsItemBean data, int position) {
        ARouterUtils.openNewsDetail(fragment.context, data, null);
    }
}
