/*
 * Adds an image-only row type, 500, for topic items on top of NewsListAdapter's type mapping.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsTopicOnlyImageHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class NewsTopicOnlyImageListAdapter extends NewsListAdapter {

    public NewsTopicOnlyImageListAdapter(Context context) {
        super(context);
        addItemType(500, R.layout.item_news_list_topic_only_image, NewsTopicOnlyImageHolder.class);
    }

    @Override
    public final int getItemType(NewsItemBean bean) {
        // Content type 6 is a topic, and type 500 applies only with list pattern 10, 7 or 2. For
        // example, a topic with pattern 1, or any non-topic item, falls through to the superclass
        // type.
        if (bean.getContentType() == 6) {//专题
            if (bean.getMListpattern() == 10 || bean.getMListpattern() == 7 || bean.getMListpattern() == 2) {
                return 500;
            }
        }
        return super.getItemType(bean);
    }
}
