/*
 * Binds a style card whose channels appear in two linked views: a horizontal indicator strip and a
 * ViewPager2 with one page per channel. Tapping an indicator item switches the pager to that page.
 * Tapping the item that is already selected, or the fl_more view inside the current page, opens
 * the channel by code when its resource type is 1. When the page changes, the callback moves the
 * highlight in the strip and resizes the pager to the height of the selected page. The layout
 * manager, decoration, adapters and page callback are created only on the first bind of a view;
 * later binds reuse them and only swap in the new list.
 */
package com.dravator.basic.core.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.widget.divider.StyleCardDecoration;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.adapter.NewsStyleCardMultiChannelIndicatorAdapter;
import com.dravator.basic.core.adapter.NewsStyleCardMultiChannelPagerAdapter;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.PhotoCarouselCardBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import java.util.ArrayList;
import java.util.List;

public class NewsMultiChannel2Holder extends NewsMultiChannelV2BaseHolder {

    public NewsMultiChannel2Holder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindMultiChannel(XYBaseViewHolder holder, NewsItemBean item) {
        super.bindMultiChannel(holder, item);

        StyleCardBean bean = item.getStyleCardBean();
        List<PhotoCarouselCardBean> photoCarouselCardBeans = bean.getPhotoCarouselCardBeans();
        if (photoCarouselCardBeans == null) {
            photoCarouselCardBeans = new ArrayList<>();
        }
        ViewPager2 viewPager2 = holder.getView(R.id.viewPager2);
        RecyclerView rvIndicator = holder.getView(R.id.rvIndicator);
        // An empty list hides both views and stops here, so every step below can assume at least
        // one channel.
        if (photoCarouselCardBeans.isEmpty()) {
            viewPager2.setVisibility(View.GONE);
            rvIndicator.setVisibility(View.GONE);
            return;
        }
        rvIndicator.setVisibility(View.VISIBLE);
        viewPager2.setVisibility(View.VISIBLE);
        Context context = holder.getContext();
        // The guards on the layout manager and the decoration stop a recycled holder from adding
        // them again on rebind; without them each bind would stack one more StyleCardDecoration.
        if (rvIndicator.getLayoutManager() == null) {
            rvIndicator.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        }
        if (rvIndicator.getItemDecorationCount() == 0) {
            rvIndicator.addItemDecoration(new StyleCardDecoration(context));
        }
        // The indicator adapter is built only once per view, so its newsType, typographyStyles and
        // iconSize come from the first card bound to it, and the click lambda captures that bind's
        // viewPager2 and context.
        RecyclerView.Adapter indicatorAdapter = rvIndicator.getAdapter();
        if (indicatorAdapter == null) {
            indicatorAdapter = new NewsStyleCardMultiChannelIndicatorAdapter(bean.getNewsType(), bean.getTypographyStyles()
                    , bean.getIconSize());
            ((NewsStyleCardMultiChannelIndicatorAdapter) indicatorAdapter).setOnItemClickListener((adapter, view, position)
                    -> onChannelItemClick(viewPager2, context, adapter, view, position));
            rvIndicator.setAdapter(indicatorAdapter);
        }
        ((NewsStyleCardMultiChannelIndicatorAdapter) indicatorAdapter).setList(photoCarouselCardBeans);
        // This is an effectively final copy of indicatorAdapter, which the lambdas below need
        // because the original variable is reassigned above.
        RecyclerView.Adapter finalIndicatorAdapter = indicatorAdapter;
        RecyclerView.Adapter pagerAdapter = viewPager2.getAdapter();
        if (pagerAdapter == null) {
            // With swiping turned off, pages change only through setCurrentItem, whether from
            // indicator clicks or from updateIndicator.
            viewPager2.setUserInputEnabled(false);
            // Keeping every page attached lets the height fit below find any page. For example, 4
            // channels give a limit of 4. The list cannot be empty here, so the value meets
            // ViewPager2's rule that the limit must be at least 1.
            viewPager2.setOffscreenPageLimit(photoCarouselCardBeans.size());
            pagerAdapter = new NewsStyleCardMultiChannelPagerAdapter(photoCarouselCardBeans);
            ((NewsStyleCardMultiChannelPagerAdapter) pagerAdapter).setOnItemChildClickListener((adapter, view, position)
                    ->
                    onIndicatorChildClick(viewPager2, (NewsStyleCardMultiChannelIndicatorAdapter) finalIndicatorAdapter, context, adapter, view, position)
            );
            viewPager2.setAdapter(pagerAdapter);
            // The callback is registered inside the same first-bind branch as the adapter, so
            // rebinding never adds a second one.
            viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    NewsStyleCardMultiChannelIndicatorAdapter indicatorAdapter = (NewsStyleCardMultiChannelIndicatorAdapter) finalIndicatorAdapter;
                    // The old indicatorPosition must be read before it is overwritten, so the
                    // previously highlighted item is refreshed first and the newly selected one
                    // second. Both refreshes pass the position as a payload.
                    indicatorAdapter.notifyItemChanged(indicatorAdapter.indicatorPosition, position);
                    indicatorAdapter.indicatorPosition = position;
                    indicatorAdapter.notifyItemChanged(position, position);
                    // ViewPager2 keeps its pages in an internal RecyclerView, which is its first
                    // child.
                    RecyclerView rcRecyclerView = ((RecyclerView) viewPager2.getChildAt(0));
                    // The work is posted so that it runs after layout, when the selected page view
                    // is more likely to exist.
                    rcRecyclerView.post(() -> {
                        // fit the pager's height to the selected page
                        RecyclerView.LayoutManager layoutManager = rcRecyclerView.getLayoutManager();
                        // If the layout manager or the page is not available yet, the pager keeps
                        // its current height.
                        View page = layoutManager == null ? null : layoutManager.findViewByPosition(position);
                        if (page == null) {
                            return;
                        }
                        // The page is measured at its laid-out width but with an unbounded height,
                        // which yields its natural content height.
                        page.measure(View.MeasureSpec.makeMeasureSpec(page.getWidth(), View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        ViewGroup.LayoutParams layoutParams = viewPager2.getLayoutParams();
                        // Layout params are set only when the height actually differs, which
                        // avoids requesting a layout that changes nothing.
                        if (layoutParams.height != page.getMeasuredHeight()) {
                            layoutParams.height = page.getMeasuredHeight();
                            viewPager2.setLayoutParams(layoutParams);
                        }
                    });
                }
            });
        } else {
            ((NewsStyleCardMultiChannelPagerAdapter) pagerAdapter).setList(photoCarouselCardBeans);
            // On a rebind the pager's current item is restored to the indicator's remembered
            // position after the new list is applied.
            viewPager2.post(() -> updateIndicator(viewPager2, (NewsStyleCardMultiChannelIndicatorAdapter) finalIndicatorAdapter));
        }
    }

    /**
     * When the tapped position is already the current page, the channel opens only for resource
     * type 1; any other position just switches pages, which fires onPageSelected. For example,
     * with page 0 showing, tapping item 2 switches to page 2, and tapping it again opens the
     * channel if its type is 1.
     */
    public static void onChannelItemClick(ViewPager2 viewPager2, Context context, BaseQuickAdapter adapter, View view, int position) {
        if (position == viewPager2.getCurrentItem()) {
            PhotoCarouselCardBean item = (PhotoCarouselCardBean) adapter.getItem(position);
            if (item.getResourceType() == 1) {
                ARouterUtils.openChannelByCode(context, item.getChannelCode());
            }
        } else viewPager2.setCurrentItem(position);
    }

    /**
     * This handles child clicks from the pager's pages and reacts only to fl_more on the current
     * page. The item is read from the indicator adapter at the same position, since both adapters
     * receive the same list.
     */
    public static void onIndicatorChildClick(ViewPager2 viewPager2, NewsStyleCardMultiChannelIndicatorAdapter indicatorAdapter, Context context, BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.fl_more) {
            if (position == viewPager2.getCurrentItem()) {
                PhotoCarouselCardBean item = indicatorAdapter.getItem(position);
                if (item.getResourceType() == 1) {
                    ARouterUtils.openChannelByCode(context, item.getChannelCode());
                }
            }
        }
    }

    public static void updateIndicator(ViewPager2 viewPager2, NewsStyleCardMultiChannelIndicatorAdapter indicatorAdapter) {
        // indicatorPosition is the value last stored by onPageSelected, or whatever the indicator
        // adapter starts with.
        viewPager2.setCurrentItem(indicatorAdapter.indicatorPosition);
    }
}
