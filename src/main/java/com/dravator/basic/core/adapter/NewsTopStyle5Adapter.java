/*
 * Maps every item to type 4, which the constructor registers with the style-5 no-picture top
 * layout and its holder, so every row shares that look.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsNoPicTopStyle5Holder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class NewsTopStyle5Adapter extends NewsListAdapter {

    public boolean hasTopBadge;

    public NewsTopStyle5Adapter(Context context) {
        super(context);
        addItemType(4, R.layout.news_item_no_pic_top_style5, NewsNoPicTopStyle5Holder.class);
    }

    @Override
    public final int getItemType(NewsItemBean bean) {
        return 4;
    }
}
