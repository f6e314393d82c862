/*
 * Extends NewsListAdapter so that every item uses the custom-ratio holder registered as type 503,
 * and reports ratioTag as its channel id.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsCustomRatioHolder;

public class CustomRatioNewsListAdapter extends NewsListAdapter{

    /**
     * Returned by getChannelId and null until set; ratioTitle is only stored.
     */
    public String ratioTag;
    public String ratioTitle;

    public CustomRatioNewsListAdapter(Context ctx) {
        super(ctx);
        addItemType(503, R.layout.news_item_custom_ratio, NewsCustomRatioHolder.class);

    }

    @Override
    public final int getItemViewType(int position) {
        // The position is ignored, so every row uses type 503.
        return 503;
    }


    @Override
    public final String getChannelId() {
        return ratioTag;
    }

}
