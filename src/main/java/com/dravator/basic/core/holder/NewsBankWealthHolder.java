package com.dravator.basic.core.holder;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

/** Bank wealth card of the news list: the card and its entries open the card's news. */
public class NewsBankWealthHolder {

    public static void onBankWealthClick(NewsBankWealthHolder holder, Context context, NewsItemBean bean, View view) {
        ARouterUtils.openNewsDetail(context, bean, null);
    }

    public static void onWealthItemClick(NewsBankWealthHolder holder, Context context, NewsItemBean bean, BaseQuickAdapter<?, ?> adapter, View view, int position) {
        ARouterUtils.openNewsDetail(context, bean, null);
    }
}
