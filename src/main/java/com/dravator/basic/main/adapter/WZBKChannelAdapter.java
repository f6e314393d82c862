/*
 * Binds channels to item_wzbk_channel rows, setting only the channel name into the name text view.
 */
package com.dravator.basic.main.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;

import java.util.List;

public class WZBKChannelAdapter extends BaseQuickAdapter<ChannelBean, XYBaseViewHolder> {

    public WZBKChannelAdapter(List<ChannelBean> data) {
        super(R.layout.item_wzbk_channel, data);
    }

    @Override
    public final void convert(@NonNull XYBaseViewHolder holder, ChannelBean item) {
        // A null item returns before touching the row, so the row keeps the name it showed before.
        if (item == null) {
            return;
        }

        String name = item.getName();

        holder.setText(R.id.tv_name, name);
    }

}
