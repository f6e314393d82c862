/*
 * Lists hot words as plain strings with a rank marker. The first three positions get distinct heat
 * icons, and every later row gets a plain dot.
 */
package com.dravator.basic.main.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.main.R;

public class HotWordListAdapter extends BaseQuickAdapter<String, XYBaseViewHolder> {

    public HotWordListAdapter() {
        super(R.layout.list_item_hot_word);
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder helper, String item) {
        ImageView heatView = helper.getView(R.id.iv_heat);
        helper.setText(R.id.tv_title, item);
        // The rank comes from the holder's position, not from a lookup in the data list. For
        // example, position 3 (the fourth row) gets the dot.
        int itemPosition = helper.getItemPosition();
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
