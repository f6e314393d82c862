/*
 * Lists collection beans in a single row style: type 0 with the collection layout and holder,
 * keyed by bean id. The public editMode and deleteListener fields carry edit state and a delete
 * callback. editMode starts false and deleteListener starts null.
 */
package com.dravator.basic.me.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.CollectionBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.holder.CollectionHolder;

public class CollectionAdapter extends MultiItemRecyclerAdapter<CollectionBean, XYBaseViewHolder> {

    public boolean editMode = false;
    public OnItemDeleteClickListener deleteListener;

    public CollectionAdapter(Context context) {
        super(context);
        addItemType(0, R.layout.item_collection, CollectionHolder.class);
    }

    @Override
    public final int getItemType(CollectionBean collectionBean) {
        return 0;
    }

    @Override
    public final String getItemKey(CollectionBean collectionBean) {
        return collectionBean.getId();
    }

    /**
     * Receives the collection bean chosen for deletion.
     */
    public interface OnItemDeleteClickListener{
        void onDelete(CollectionBean collectionBean);
    }


}
