/*
 * Lists hot-search news items by title, each with a rank marker. The first three positions get
 * distinct heat icons, and every later row gets a plain dot.
 */
package com.dravator.basic.main.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.main.R;

public class HotSearchListAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolder> {

    public HotSearchListAdapter() {
        super(R.layout.list_item_lj_hot_search);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, NewsItemBean item) {
        ImageView heatView = helper.getView(R.id.iv_heat);
        helper.setText(R.id.tv_title, item.getTitle());
        // The position is looked up by finding the item in the adapter's data list. For example,
        // the fifth item has position 4 and falls through to the dot.
        int itemPosition = getItemPosition(item);
        if (itemPosition == 0) {
            heatView.setImageResource(R.drawable.ic_heat_1);
        } else if (itemPosition == 1) {
            heatView.setImageResource(R.drawable.ic_heat_2);
        } else if (itemPosition == 2) {
            heatView.setImageResource(R.drawable.ic_heat_3);
        } else {
            heatView.setImageResource(R.drawable.dot_4_d8);
        }

    }
}
