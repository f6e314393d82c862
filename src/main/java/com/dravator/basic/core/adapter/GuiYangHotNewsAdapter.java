/*
 * Binds each NewsItemBean to an item_gui_yang_hot row that shows a fixed hot-news icon and the
 * item's title.
 */
package com.dravator.basic.core.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.DynamicUtil;

public class GuiYangHotNewsAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolder> {

    public GuiYangHotNewsAdapter() {
        super(R.layout.item_gui_yang_hot);
    }

    @Override
    public void convert(BaseViewHolder helper, NewsItemBean item) {
        // The icon is looked up by file name through DynamicUtil on every bind; it does not come
        // from the item.
        DynamicUtil.setImageResourceByName((ImageView) helper.getView(R.id.iv_img), "icon_jia_xiu_gui_yang_hot_news.png");
        helper.setText(R.id.tv_title, item.getTitle());
    }
}
