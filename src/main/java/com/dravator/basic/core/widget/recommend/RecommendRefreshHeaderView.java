/*
 * Extends the shared smart-refresh header with a one-pixel divider across its vertical center,
 * moves the progress view above that divider and the title block below it, and adds a hidden tips
 * banner pinned to the bottom. RecommendSmartRefreshLayout drives the banner by reading tipsView
 * and widthAnimator directly: it shows the banner, animates its width, and hides it again.
 */
package com.dravator.basic.core.widget.recommend;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.dravator.basic.common.R;
import com.dravator.basic.common.widget.SmartRefreshHeaderView;
import com.dravator.basic.dao.appConfig.AppThemeInstance;

public class RecommendRefreshHeaderView extends SmartRefreshHeaderView implements RefreshHeader {

    public RecommendRefreshHeaderView(Context context) {
        super(context);
    }

    public RecommendRefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Banner at the bottom of the header that shows the tips after a refresh
    public TextView tipsView;

    /**
     * Relies on super.initView having already added mProgressView and a child with id
     * srl_classics_center, because their layout params are cast and rewritten here.
     */
    @Override
    public final void initView(Context context) {
        super.initView(context);
        View line = new View(context);
        line.setId(R.id.line);
        // One raw pixel tall rather than dp, spanning the full width and centered vertically, so
        // it serves only as the anchor for the ABOVE and BELOW rules below.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(line, params);

        RelativeLayout.LayoutParams mProgressParams = (RelativeLayout.LayoutParams) mProgressView.getLayoutParams();
        mProgressParams.addRule(RelativeLayout.ABOVE, R.id.line);
        mProgressView.setLayoutParams(mProgressParams);

        View mTitle = findViewById(R.id.srl_classics_center);
        RelativeLayout.LayoutParams mTitleParams = (RelativeLayout.LayoutParams) mTitle.getLayoutParams();
        mTitleParams.removeRule(RelativeLayout.BELOW);
        mTitleParams.addRule(RelativeLayout.BELOW, R.id.line);
        mTitle.setLayoutParams(mTitleParams);

        tipsView = new TextView(context);
        // The theme color is read once when the view is built, so the banner keeps that color for
        // the life of the view.
        tipsView.setBackgroundColor(AppThemeInstance.getInstance().getAppThemeColor());
        tipsView.setTextColor(Color.WHITE);
        tipsView.setGravity(Gravity.CENTER);
        tipsView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        tipsView.setSingleLine();
        // The banner stays hidden until RecommendSmartRefreshLayout shows it. That layout opens
        // the header to the same SizeUtils.dp2px(35) value used for this height.
        tipsView.setVisibility(GONE);
        int height = SizeUtils.dp2px(35);
        RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
        // The width starts as MATCH_PARENT, but the layout later narrows it to 160dp and widens it
        // again, and CENTER_HORIZONTAL keeps the narrower banner centered while it grows.
        mParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        addView(tipsView, mParams);
    }

    /**
     * Null until the first tips display; RecommendSmartRefreshLayout then creates it once and
     * restarts the same instance on later displays.
     */
    public ValueAnimator widthAnimator;

}
