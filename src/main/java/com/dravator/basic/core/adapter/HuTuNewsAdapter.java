/*
 * Lays out news items in a repeating cycle of three atlas layouts chosen by the item's position,
 * with types 2 and 3 sharing the three-picture holder.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsHTOnePicHolder;
import com.dravator.basic.core.holder.NewsHTThreePicHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class HuTuNewsAdapter extends MultiItemRecyclerAdapter<NewsItemBean, XYBaseViewHolder> {


    public HuTuNewsAdapter(Context context) {
        super(context);
        addItemType(1, R.layout.news_item_atlas_single, NewsHTOnePicHolder.class);
        addItemType(2, R.layout.news_item_atlas_left1_right2, NewsHTThreePicHolder.class);
        addItemType(3, R.layout.news_item_atlas_left2_right1, NewsHTThreePicHolder.class);
    }


    @Override
    public final int getItemType(NewsItemBean o) {
        int position = getItemPosition(o);
        // position % 3 + 1 cycles through types 1, 2, 3: positions 0, 3, 6 get the single picture,
        // 1 gets left1-right2, 2 gets left2-right1.
        return position %3 +1;
    }

    @Override
    public final String getItemKey(NewsItemBean o) {
        return o.getId();
    }
}
