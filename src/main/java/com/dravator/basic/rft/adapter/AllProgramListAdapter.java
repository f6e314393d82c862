/*
 * Binds ProgramBean rows through the multi-type adapter base, using a single view type, 1, which
 * maps to the one-photo-left news layout and AllProgramHolder.
 */
package com.dravator.basic.rft.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.holder.AllProgramHolder;

public class AllProgramListAdapter extends MultiItemRecyclerAdapter<ProgramBean, XYBaseViewHolder> {

    public AllProgramListAdapter(Context context) {
        super(context);
        addItemType(1, R.layout.news_item_one_photo_left, AllProgramHolder.class);
    }

    /**
     * The type returned here must be one registered with addItemType in the constructor, and 1 is
     * the only one.
     */
    @Override
    public final int getItemType(ProgramBean item) {
        return 1;
    }

    /**
     * Rows are keyed by the program's id.
     */
    @Override
    public final String getItemKey(ProgramBean item) {
        return item.getId();
    }
}
