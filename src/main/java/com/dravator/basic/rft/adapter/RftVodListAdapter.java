/*
 * Shows ProgramBean items as a single-type list: type 1 is registered with the rft_vod_list_item
 * layout and RftVodListHolder, and getItemType returns 1 for every item.
 */
package com.dravator.basic.rft.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.holder.RftVodListHolder;

public class RftVodListAdapter extends MultiItemRecyclerAdapter<ProgramBean, XYBaseViewHolder> {

    public RftVodListAdapter(Context context) {
        super(context);
        addItemType(1, R.layout.rft_vod_list_item, RftVodListHolder.class);
    }

    @Override
    public final String getItemKey(ProgramBean item) {
        // Each item is keyed by its program id, so two beans with the same id share one key.
        return item.getId();
    }

    @Override
    public final int getItemType(ProgramBean programBean) {
        return 1;
    }

}
