/*
 * Binds each news item's title into tv_title of item_jy_topic; no other field of the item is
 * shown.
 */
package com.dravator.basic.core.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class JYTopicAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolder> {

    /**
     * No data is passed here; items arrive later through the base adapter's list methods.
     */
    public JYTopicAdapter() {
        super(R.layout.item_jy_topic);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder baseViewHolder, NewsItemBean t) {
        ((TextView)baseViewHolder.getView(R.id.tv_title)).setText(t.getTitle());
    }
}
