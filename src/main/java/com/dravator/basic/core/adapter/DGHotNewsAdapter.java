/*
 * Binds hot-news titles, ranking the first five with badge images looked up by file name and
 * hiding the badge for later rows.
 */
package com.dravator.basic.core.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.DynamicUtil;

public class DGHotNewsAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolder> {

    public DGHotNewsAdapter() {
        super(R.layout.item_dong_guan_hot);
    }

    @Override
    public final void convert(BaseViewHolder helper, NewsItemBean item) {
        ImageView mgIv = helper.getView(R.id.iv_img);
        // Made visible first, because a recycled row may still be hidden by the default branch.
        mgIv.setVisibility(View.VISIBLE);
        helper.setText(R.id.tv_title, item.getTitle());
        // The rank comes from indexOf, which uses equals, so an item equal to an earlier one gets
        // the earlier item's badge.
        int index = getData().indexOf(item);
        switch (index) {
            case 0:
                DynamicUtil.setImageResourceByName(mgIv, "icon_dg_hot_1.png");
                break;
            case 1:
                DynamicUtil.setImageResourceByName(mgIv, "icon_dg_hot_2.png");
                break;
            case 2:
                DynamicUtil.setImageResourceByName(mgIv, "icon_dg_hot_3.png");
                break;
            case 3:
                DynamicUtil.setImageResourceByName(mgIv, "icon_dg_hot_4.png");
                break;
            case 4:
                DynamicUtil.setImageResourceByName(mgIv, "icon_dg_hot_5.png");
                break;
            // From the sixth row on (index 5 and up), and for -1 when the item is not found, the
            // image is INVISIBLE and keeps its space so the titles still line up.
            default:
                mgIv.setVisibility(View.INVISIBLE);
                break;
        }
    }
}
