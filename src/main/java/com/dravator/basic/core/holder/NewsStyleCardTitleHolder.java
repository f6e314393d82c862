package com.dravator.basic.core.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

/** Style card with a title bar: the card's title (or the card kind's label) and a "more" link. */
public class NewsStyleCardTitleHolder extends NewsCardViewHolder {

    public NewsStyleCardTitleHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    /** Title shown when the card has none of its own. */
    public String getLabel(Context context) {
        return "";
    }

    /** Cards with a horizontal list scroll it by dx. */
    public void setScrollHor(int dx) {
    }

    public boolean isHideMore(StyleCardBean bean) {
        return false;
    }

    /** Subclasses open the card's more-content page; the bar itself only routes the click here. */
    public void onClickTitle(Context context, StyleCardBean bean) {
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean data, int position) {
        super.bindData(holder, data, position);
        StyleCardBean bean = data == null ? null : data.getStyleCardBean();
        if (bean == null) {
            return;
        }
        TextView tvTitle = holder.getViewOrNull(R.id.tv_card_title);
        if (tvTitle != null) {
            tvTitle.setText(TextUtils.isEmpty(bean.getTitle()) ? getLabel(holder.getContext()) : bean.getTitle());
            tvTitle.setOnClickListener(v -> onClickTitle(v.getContext(), bean));
        }
        View more = holder.getViewOrNull(R.id.tv_card_more);
        if (more != null) {
            more.setVisibility(isHideMore(bean) ? View.GONE : View.VISIBLE);
            more.setOnClickListener(v -> onClickTitle(v.getContext(), bean));
        }
    }
}
