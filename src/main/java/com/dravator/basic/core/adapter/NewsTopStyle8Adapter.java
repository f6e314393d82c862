/*
 * Maps every item to type 4, which the constructor registers with the style-8 no-picture top
 * layout and its holder, so every row shares that look.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsNoPicTopStyle8Holder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class NewsTopStyle8Adapter extends NewsListAdapter {

    public NewsTopStyle8Adapter(Context context) {
        super(context);
        addItemType(4, R.layout.news_item_no_pic_top_style8, NewsNoPicTopStyle8Holder.class);
    }

    @Override
    public final int getItemType(NewsItemBean bean) {
        return 4;
    }
}
