/*
 * Shows ProgramBean channels with one view type, rft_choice_channel_item bound by
 * RftChoiceChannelHolder, and keys each item by its id.
 */
package com.dravator.basic.rft.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.holder.RftChoiceChannelHolder;

public class RftChoiceChannelAdapter extends MultiItemRecyclerAdapter<ProgramBean, XYBaseViewHolder> {
    public RftChoiceChannelAdapter(Context context) {
        super(context);
        addItemType(1, R.layout.rft_choice_channel_item, RftChoiceChannelHolder.class);
    }

    @Override
    public String getItemKey(ProgramBean programBean) {
        return programBean.getId();
    }

    @Override
    public int getItemType(ProgramBean programBean) {
        // Every item returns 1, the only type registered in the constructor.
        return 1;
    }
}
