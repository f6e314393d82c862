/*
 * Binds one past paipai search word, a plain String, into the row's name text.
 */
package com.dravator.basic.subscribe.holder;

import com.dravator.basic.core.holder.RecyclerViewHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.adapter.PaiSearchHistoryAdapter;

/** A past search word of the paipai search. */
public class PaiSearchItemHolder extends RecyclerViewHolder<PaiSearchHistoryAdapter, XYBaseViewHolder, String> {

    public PaiSearchItemHolder(PaiSearchHistoryAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder bindHolder, String word, int position) {
        bindHolder.setText(R.id.tv_name, word);
    }
}
