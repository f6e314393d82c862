/*
 * Binds a style card as a logo above a fixed grid of channel tiles, with the ViewPager2 always
 * hidden and rows separated by spacing. Tapping a tile opens either a URL or a channel depending
 * on the tile's resource type.
 */
package com.dravator.basic.core.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.adapter.NewsStyleCardMultiChannelIndicatorAdapter;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.PhotoCarouselCardBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class NewsMultiChannel3_2Holder extends NewsMultiChannelV2BaseHolder {

    public NewsMultiChannel3_2Holder(NewsListAdapter adapter) {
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
        if (photoCarouselCardBeans.isEmpty()) {
            viewPager2.setVisibility(View.GONE);
            rvIndicator.setVisibility(View.GONE);
            return;
        }
        rvIndicator.setVisibility(View.VISIBLE);
        viewPager2.setVisibility(View.GONE);
        Context context = holder.getContext();
        // The value from columnCount is passed as the grid's span count, so it sets how many tiles
        // sit in each row. A new GridLayoutManager is created on every bind.
        int rowNum = columnCount(bean);
        rvIndicator.setLayoutManager(new GridLayoutManager(context, rowNum));

        // The decoration is added only once per view. It is a 10dp divider in the trans color that
        // spaces the rows apart, and the guard stops it from stacking on each rebind.
        if (rvIndicator.getItemDecorationCount() == 0) {
            rvIndicator.addItemDecoration(new HorizontalDividerItemDecoration.Builder(holder.getContext())
                    .size(SizeUtils.dp2px(10))
                    .color(R.color.trans).build());
        }
        // The adapter is created once and reused, and only its list is replaced on later binds.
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

    private static void onChannelClick(Context context, BaseQuickAdapter adapter, View view, int position) {
        PhotoCarouselCardBean bean = (PhotoCarouselCardBean) adapter.getItem(position);
        // Resource type 4 opens the item's channelUrl; every other type opens the channel by its
        // code.
        if (bean.getResourceType() == 4){
            ARouterUtils.openUrl(context, bean.getChannelUrl());
        } else {
            ARouterUtils.openChannelByCode(context, bean.getChannelCode());
        }
    }

}
