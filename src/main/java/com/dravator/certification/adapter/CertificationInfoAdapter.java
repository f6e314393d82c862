/*
 * Shows items of any type T in a recycler with one row kind: type 0 is registered with the
 * item_certification_holder layout and CertificationInfoHolder, and getItemType returns 0 for
 * every item.
 */
package com.dravator.certification.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.certification.holder.CertificationInfoHolder;
import com.dravator.modle_media_certification.R;

public class CertificationInfoAdapter<T> extends MultiItemRecyclerAdapter<T, XYBaseViewHolder> {
    public CertificationInfoAdapter(Context context) {
        super(context);
        addItemType(0, R.layout.item_certification_holder, CertificationInfoHolder.class);
    }

    @Override // com.dravator.basic.core.adapter.MultiItemRecyclerAdapter
    public final String getItemKey(T t) {
        // Returns null for every item, so no key is taken from T.
        return null;
    }

    @Override // com.dravator.basic.core.adapter.MultiItemRecyclerAdapter
    public final int getItemType(T t) {
        return 0;
    }
}
