/*
 * Implements five callback interfaces in one class, so that several screens can share it; the
 * object passed in and the which index decide what each callback does. For privacy results, which
 * 0 and 1 open the privacy statement or the agreement page through a link span's activity, and
 * other values go to SettingActivity. Range bar changes go to BroadcastSettingActivity for which 2
 * and to FontSizeSettingActivity otherwise. The image-grid, tab and quick-adapter callbacks ignore
 * which, and each casts the target to one fixed type.
 */
package com.dravator.basic.me.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dravator.basic.common.widget.RangeBar;
import com.dravator.basic.core.adapter.GridImageAdapter;
import com.dravator.basic.core.utils.PrivacyUtil;
import com.dravator.basic.me.adapter.CollectionTopAdapter;

import java.util.List;

public final class MultiCallbackListener implements PrivacyUtil.Callback, RangeBar.OnRangeBarChangeListener, GridImageAdapter.OnItemClickListener, OnItemClickListener, CollectionTopAdapter.OnIndicatorChangeListener {
    public final int which;
    /**
     * Each callback casts this to the type it expects, so an instance built for one callback must
     * be registered only for that callback, or a ClassCastException follows.
     */
    public final Object target;
    public final Object owner;

    public MultiCallbackListener(int i, Object obj) {
        this.which = i;
        this.target = obj;
        this.owner = obj;
    }

    @Override
    public void onResult(boolean result) {
        switch (this.which) {
            case 0: {
                LoginByPhoneActivity.PrivacyStatementLinkSpan span = (LoginByPhoneActivity.PrivacyStatementLinkSpan) this.target;
                // A false result selects the address carrying the siteId query parameter, and a
                // true result the plain one.
                String url = !result
                        ? "https://www.news-portal.example/html/privacyStatement.html?siteId=YOUR_SITE_ID"
                        : "https://www.news-portal.example/html/privacyStatement.html";
                span.activity.openWeb(url);
                return;
            }
            case 1: {
                LoginByPhoneActivity.AgreementLinkSpan span = (LoginByPhoneActivity.AgreementLinkSpan) this.target;
                String url = !result
                        ? "https://www.news-portal.example/html/agreement.html?siteId=YOUR_SITE_ID"
                        : "https://www.news-portal.example/html/agreement.html";
                span.activity.openWeb(url);
                return;
            }
            default:
                // Reached for any which other than 0 and 1, with the result passed on unchanged.
                SettingActivity.onPrivacyResult((SettingActivity) this.target, result);
                return;
        }
    }

    @Override
    public void onIndexChanged(RangeBar rangeBar, int i) {
        switch (this.which) {
            case 2:
                BroadcastSettingActivity.onRangeIndexChanged((BroadcastSettingActivity) this.target, rangeBar, i);
                return;
            default:
                FontSizeSettingActivity.onRangeIndexChanged((FontSizeSettingActivity) this.target, rangeBar, i);
                return;
        }
    }

    @Override
    public void onItemClick3(int i, View view) {
        BurstSubmitActivity.onImageItemClick((BurstSubmitActivity) this.target, i, view);
    }

    /**
     * A tab click of the collections indicator; target must be the MyCollectActivity.
     */
    public void setCurrentTabPager(int index) {
        MyCollectActivity.forwardSetCurrentItem((MyCollectActivity) this.target, index);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Here target is the list backing the images, not an activity.
        FeedBackDetailActivity.onImageItemClick((List) this.target, baseQuickAdapter, view, i);
    }
}
