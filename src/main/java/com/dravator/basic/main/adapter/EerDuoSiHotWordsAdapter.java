/*
 * Lists HotWordsBean entries in the list_item_eeds_hot_search layout and writes each entry's name
 * into tv_title.
 */
package com.dravator.basic.main.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.main.HotWordsBean;
import com.dravator.basic.main.R;

public class EerDuoSiHotWordsAdapter extends BaseQuickAdapter<HotWordsBean, BaseViewHolder> {

    @Override
    public final void convert(BaseViewHolder helper, HotWordsBean item) {

        // Prefixing an empty string makes a null name show as the text "null" instead of passing
        // null to setText.
        helper.setText(R.id.tv_title, "" + item.getName());
        ImageView ivCancel = helper.getView(R.id.iv_cancel);
    }

    public EerDuoSiHotWordsAdapter() {
        super(R.layout.list_item_eeds_hot_search);
    }

}
