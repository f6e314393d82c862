/*
 * Lists RTFLiveBean items with one view type, rft_live_item bound by RftLiveHolder, and keys each
 * item by its id.
 */
package com.dravator.basic.rft.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.holder.RftLiveHolder;

public class RftLiveAdapter extends MultiItemRecyclerAdapter<RTFLiveBean, XYBaseViewHolder> {
    public RftLiveAdapter(Context context) {
        super(context);
        addItemType(1, R.layout.rft_live_item, RftLiveHolder.class);
    }

    @Override
    public String getItemKey(RTFLiveBean rtfLiveBean) {
        return rtfLiveBean.getId();
    }

    @Override
    public int getItemType(RTFLiveBean rtfLiveBean) {
        return 1;
    }
}
