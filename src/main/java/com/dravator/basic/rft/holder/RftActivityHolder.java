/*
 * Binds one RftActivityListResult into a row of RftActivityListAdapter's list by setting only the
 * title text from the activity's name.
 */
package com.dravator.basic.rft.holder;

import com.dravator.basic.core.holder.RecyclerViewHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.RftActivityListResult;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.adapter.RftActivityListAdapter;

/** An activity of a live room in the pop-up list: its name. */
public class RftActivityHolder extends RecyclerViewHolder<RftActivityListAdapter, XYBaseViewHolder, RftActivityListResult> {

    public RftActivityHolder(RftActivityListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, RftActivityListResult item, int position) {
        // Only the name is bound; position and every other field of the result are ignored, so
        // rows differ by their text alone.
        holder.setText(R.id.tv_title, item.getActivityName());
    }
}
