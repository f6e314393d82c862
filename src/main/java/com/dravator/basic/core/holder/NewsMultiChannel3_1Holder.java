/*
 * Binds a style card as a logo plus a strip of channel items; the ViewPager2 stays hidden whenever
 * the list is not empty. Tapping an item opens it through openPhotoCarouselCard. A "more" action
 * on the title is governed by configuration: isHideMore decides whether it shows, and onClickTitle
 * opens a configured or site-specific URL only when it is shown.
 */
package com.dravator.basic.core.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.adapter.NewsStyleCardMultiChannelIndicatorAdapter;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.AppConfigBoolean;
import com.dravator.basic.dao.AppConfigHas;
import com.dravator.basic.dao.AppConfigString;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.PhotoCarouselCardBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.dao.utils.SiteUtil;

import java.util.ArrayList;
import java.util.List;

public class NewsMultiChannel3_1Holder extends NewsMultiChannelV2BaseHolder {

    public NewsMultiChannel3_1Holder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindMultiChannel(XYBaseViewHolder holder, NewsItemBean item) {
        super.bindMultiChannel(holder, item);
        StyleCardBean bean = item.getStyleCardBean();
        ImageView imageView = holder.getView(R.id.iv_image);
        Glide.with(holder.getContext()).load(bean.getLogo()).into(imageView);

        List<PhotoCarouselCardBean> photoCarouselCardBeans = bean.getPhotoCarouselCardBeans();
        if (photoCarouselCardBeans == null) {
            photoCarouselCardBeans = new ArrayList<>();
        }
        ViewPager2 viewPager2 = holder.getView(R.id.viewPager2);
        RecyclerView rvIndicator = holder.getView(R.id.rvIndicator);
        if (TextUtils.equals("43f8a9ce3f258ebe2af7bf6c1f304fc1", "43f8a9ce3f258ebe2af7bf6c1f304fc1")) {
            int dimensionPixelOffset = holder.getContext().getResources().getDimensionPixelSize(R.dimen.dimen6);
            rvIndicator.setPadding(rvIndicator.getPaddingLeft(), dimensionPixelOffset, rvIndicator.getPaddingRight(), dimensionPixelOffset);
        }
        if (photoCarouselCardBeans.isEmpty()) {
            viewPager2.setVisibility(View.GONE);
            rvIndicator.setVisibility(View.GONE);
            return;
        }
        rvIndicator.setVisibility(View.VISIBLE);
        // Only the indicator strip displays channels in this style; the pager is never made
        // visible.
        viewPager2.setVisibility(View.GONE);
        Context context = holder.getContext();
        // For newsType 3 with typographyStyles 1 and at most 5 items, a single-row grid gets one
        // column per item, so 4 items give 4 equal columns. Any other case uses a horizontally
        // scrolling list. The layout manager is replaced on every bind.
        if (bean.getNewsType() == 3 && bean.getTypographyStyles() == 1 && photoCarouselCardBeans.size() <= 5) {
            rvIndicator.setLayoutManager(new GridLayoutManager(context, photoCarouselCardBeans.size()));
        } else {
            rvIndicator.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        }

        // An existing adapter is reused across binds, so its constructor settings reflect the
        // first card bound to this view.
        BaseQuickAdapter indicatorAdapter = (NewsStyleCardMultiChannelIndicatorAdapter) rvIndicator.getAdapter();
        if (indicatorAdapter == null) {
            indicatorAdapter = new NewsStyleCardMultiChannelIndicatorAdapter(bean.getNewsType(), bean.getTypographyStyles()
                    , bean.getIconSize());
            indicatorAdapter.setOnItemClickListener((adapter, view, position)
                    -> onChannelClick(context, adapter, view, position));
            rvIndicator.setAdapter(indicatorAdapter);
        }
        indicatorAdapter.setList(photoCarouselCardBeans);
    }

    @Override
    public boolean isHideMore(StyleCardBean bean) {
        // touching ConfigUtils makes sure its configuration is loaded first
        List list = ConfigUtils.configList;
        // If the showMultiChannel3_1More key exists, its boolean decides whether the more action
        // shows. Otherwise it shows only on a media convergence site. The method returns the
        // negation, so true means hide.
        return !(AppConfigHas.has("showMultiChannel3_1More")
                ? AppConfigBoolean.getBoolean("showMultiChannel3_1More")
                : SiteUtil.isMediaConvergenceSite());
    }

    @Override
    public void onClickTitle(Context context, StyleCardBean bean) {
        super.onClickTitle(context, bean);
        // touching ConfigUtils makes sure its configuration is loaded first
        List list = ConfigUtils.configList;
        String url;
        if (AppConfigHas.has("multiChannel3_1TitleJumpUrl")) {
            url = AppConfigString.getString("multiChannel3_1TitleJumpUrl");
        } else if (SiteUtil.isMediaConvergenceSite()) {
            url = "MediaConvergenceXinhua-stlm#/?showNavbar=0&hideTopView=1";
        } else {
            url = "";
        }
        // Nothing opens when the more action is hidden or no URL was resolved, for example when
        // the key is absent and the site is not a media convergence site.
        if (!isHideMore(bean) && !TextUtils.isEmpty(url)) {
            ARouterUtils.openUrl(context, url);
        }
    }

    private static void onChannelClick(Context context, BaseQuickAdapter adapter, View view, int position) {
        // Every item opens through openPhotoCarouselCard, whatever its resource type.
        ARouterUtils.openPhotoCarouselCard(context, (PhotoCarouselCardBean) adapter.getItem(position));
    }
}
