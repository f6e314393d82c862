package com.dravator.basic.common.utils;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

/**
 * Opens the tapped news item of a list; type tells the list it serves (both open the detail page).
 */
public final class NewsItemClickListener implements OnItemClickListener {
    public final Context context;
    public final int type;

    public NewsItemClickListener(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        ARouterUtils.openNewsDetail(context, (NewsItemBean) adapter.getItem(position), null);
    }
}
