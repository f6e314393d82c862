/*
 * Lists plain strings in the same hot-search item layout and shows or hides every row's cancel
 * icon according to the shared showCancel flag.
 */
package com.dravator.basic.main.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.main.R;

public class EerDuoSiSearchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Read only while binding, so after changing it the rows must be rebound, for example with
     * notifyDataSetChanged, before the icons change.
     */
    public boolean showCancel = false;

    public EerDuoSiSearchAdapter() {
        super(R.layout.list_item_eeds_hot_search);
    }

    @Override
    public final void convert(BaseViewHolder helper, String item) {

        // A null entry shows as the text "null".
        helper.setText(R.id.tv_title, "" + item);
        ImageView ivCancel = helper.getView(R.id.iv_cancel);
        ivCancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
    }
}
