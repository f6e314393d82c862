/*
 * Lays out reporter cards three to a screen width, each showing a name, an author type, a rounded
 * avatar and a logo framed by an outlined, rounded background.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.DeviceUtils;
import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.DGReporterBean;

public class DGReporterAdapter extends BaseQuickAdapter<DGReporterBean, BaseViewHolder> {

    public final int itemWidth;

    public DGReporterAdapter(Context ctx) {
        super(R.layout.layout_item_dg_reporter);
        // Screen width minus 56dp, divided by 3. On a 1080px screen at 3x density: (1080 − 168) /
        // 3 = 304px. It is computed once at construction, so later width changes are not
        // reflected.
        itemWidth = (int) (DeviceUtils.getScreenWidth(ctx) - DeviceUtils.dp2px(56f)) / 3;
    }


    @Override
    public final void convert(BaseViewHolder helper, DGReporterBean bean) {
        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
        // Applied on every bind, so each card takes the computed width instead of the layout's
        // own.
        layoutParams.width = itemWidth;
        helper.itemView.setLayoutParams(layoutParams);
        helper.setText(R.id.tv_name, bean.getName());
        helper.setText(R.id.tv_type, bean.getAuthorType());
        ImageView ivImage = helper.getView(R.id.iv_image);
        ImageLoaderUtils.loadImageWithRadius(3, helper.itemView.getContext(), ivImage, bean.getFaceImgPath(), 42f);
        View tvLogo = helper.getView(R.id.tv_logo);
        // A new drawable per bind gives each logo a 0.5dp outline in the parsed colour with 15dp
        // corners.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke(SizeUtils.dp2px(0.5f), Color.parseColor("#FFFD7878"));
        drawable.setCornerRadius((int) DeviceUtils.dp2px(15f));
        tvLogo.setBackground(drawable);
    }
}
