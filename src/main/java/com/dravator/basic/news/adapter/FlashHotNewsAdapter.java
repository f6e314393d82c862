/*
 * Shows a numbered hot-news list, where each row's title comes from NewsItemBean and its rank is
 * derived from the row position.
 */
package com.dravator.basic.news.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;

public class FlashHotNewsAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolderKt> {
    public FlashHotNewsAdapter() {
        super(R.layout.item_flash_hot_news);
    }

    @Override
    protected void convert(BaseViewHolderKt holder, NewsItemBean item) {
        holder.setText(R.id.tv_title, item.getTitle());
        TextView tvRank = holder.getView(R.id.tv_rank);
        // The rank is 1-based and skips headers. For example, with one header, item position 3
        // gives 3 + 1 - 1 = 3.
        int rank = holder.getItemPosition() + 1 - getHeaderLayoutCount();
        tvRank.setText(String.valueOf(rank));
        // Ranks 1 to 3 get color_yellow_ff5d00, and every later rank gets color_yellow_ffa828.
        if (rank == 1 || rank == 2 || rank == 3) {
            tvRank.setTextColor(getContext().getColor(R.color.color_yellow_ff5d00));
        } else {
            tvRank.setTextColor(getContext().getColor(R.color.color_yellow_ffa828));
        }
    }
}
