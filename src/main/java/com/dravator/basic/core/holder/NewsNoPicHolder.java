/*
 * Overrides NewsViewHolder's bind hooks, each named for one kind of content, and routes every one
 * of them to bindContent, which is empty here. Subclasses such as NewsSmallPicRightHolder add
 * their media by overriding bindContent alone. The only kind-specific output is the type label
 * from setAdapterType.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.NewsUtils;

/** Title-only row: beside title and bottom info it shows the content-type label of every kind of item. */
public class NewsNoPicHolder extends NewsViewHolder {

    public NewsNoPicHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    /** Kinds differ only in their label here, which setAdapterType shows. */
    public void bindContent(XYBaseViewHolder holder, NewsItemBean data, int position) {
    }

    @Override
    public void bindActivity(XYBaseViewHolder holder, NewsItemBean data, int position) {
        // Each kind's hook only forwards to bindContent, so one override there covers all of them.
        bindContent(holder, data, position);
    }

    @Override
    public void bindArticle(XYBaseViewHolder holder, NewsItemBean data, int position) {
        bindContent(holder, data, position);
    }

    @Override
    public void bindLive(XYBaseViewHolder holder, NewsItemBean data, int position) {
        bindContent(holder, data, position);
    }

    @Override
    public void bindPartyNews(XYBaseViewHolder holder, NewsItemBean data, int position) {
        bindContent(holder, data, position);
    }

    @Override
    public void bindRadioTelevision(XYBaseViewHolder holder, NewsItemBean data, int position) {
        bindContent(holder, data, position);
    }

    @Override
    public void bindSubscribe(XYBaseViewHolder holder, NewsItemBean data, int position) {
        bindContent(holder, data, position);
    }

    @Override
    public void bindTopic(XYBaseViewHolder holder, NewsItemBean data, int position) {
        bindContent(holder, data, position);
    }

    @Override
    public void bindUar(XYBaseViewHolder holder, NewsItemBean data, int position) {
        // bindUar is the only hook that also sets the title, and it does so before bindContent
        // runs.
        setTitle(holder, data, position);
        bindContent(holder, data, position);
    }

    @Override
    public void setAdapterType(XYBaseViewHolder holder, NewsItemBean data, int position) {
        // getViewOrNull lets layouts without a type view skip the label entirely.
        TextView tvType = holder.getViewOrNull(R.id.tv_news_type);
        if (tvType != null) {
            String label = NewsUtils.getContentTypeLabel(data);
            // An empty or null label from NewsUtils hides the view; the text is set either way.
            tvType.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
            tvType.setText(label);
        }
    }
}
