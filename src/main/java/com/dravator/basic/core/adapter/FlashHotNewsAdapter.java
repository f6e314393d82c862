/*
 * Binds hot-news rows that show a title and, for the first five positions, a numbered rank badge;
 * later rows keep the badge's space but hide it.
 */
package com.dravator.basic.core.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class FlashHotNewsAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolder> {

    public FlashHotNewsAdapter() {
        super(R.layout.item_news_flash_hot);
    }


    @Override
    public final void convert(BaseViewHolder helper, NewsItemBean item) {

        ImageView iv_img = helper.getView(R.id.iv_img);
        // Reset to visible because a recycled view may have been hidden by the default case below.
        iv_img.setVisibility(View.VISIBLE);
        helper.setText(R.id.tv_title, item.getTitle());

        // The rank comes from indexOf on the data list, which compares with equals, so an item
        // equal to an earlier one gets that earlier rank.
        int index = getData().indexOf(item);

        int ivResourceId = 0;
        switch (index) {
            case 0:
                ivResourceId = R.drawable.icon_flash_hot_1;
                break;
            case 1:
                ivResourceId = R.drawable.icon_flash_hot_2;
                break;
            case 2:
                ivResourceId = R.drawable.icon_flash_hot_3;
                break;
            case 3:
                ivResourceId = R.drawable.icon_flash_hot_4;
                break;
            case 4:
                ivResourceId = R.drawable.icon_flash_hot_5;
                break;
            default:
                // INVISIBLE rather than GONE keeps the badge's space, so titles stay aligned with
                // the ranked rows.
                iv_img.setVisibility(View.INVISIBLE);
                break;
        }

        // 0 means no badge was chosen, and the hidden view keeps whatever image it had.
        if (ivResourceId != 0) iv_img.setImageResource(ivResourceId);

    }
}
