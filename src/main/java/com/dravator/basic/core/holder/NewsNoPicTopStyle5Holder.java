package com.dravator.basic.core.holder;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.adapter.NewsTopStyle5Adapter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

/** Title-only top news row of style 5: bound as the title-only row, with the "top" badge when the list shows one. */
public class NewsNoPicTopStyle5Holder extends NewsNoPicHolder {

    public NewsNoPicTopStyle5Holder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean data, int position) {
        super.bindData(holder, data, position);
        holder.setVisibility(R.id.tv_top_badge, ((NewsTopStyle5Adapter) getAdapter()).hasTopBadge);
    }
}
