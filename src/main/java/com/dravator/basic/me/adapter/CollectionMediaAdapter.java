/*
 * Lists collection media beans in a single row style: type 0 with the collection layout and the
 * media holder, keyed by bean id. The public editMode and deleteListener fields carry edit state
 * and a delete callback. editMode starts false and deleteListener starts null.
 */
package com.dravator.basic.me.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.CollectionMediaBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.holder.CollectionMediaHolder;

public class CollectionMediaAdapter extends MultiItemRecyclerAdapter<CollectionMediaBean, XYBaseViewHolder> {

    public boolean editMode = false;
    public OnItemDeleteClickListener deleteListener;

    public CollectionMediaAdapter(Context context) {
        super(context);
        // The collection layout is shared with the plain collection adapter, but rows bind through
        // CollectionMediaHolder.
        addItemType(0, R.layout.item_collection, CollectionMediaHolder.class);
    }

    @Override
    public final int getItemType(CollectionMediaBean collectionMediaBean) {
        return 0;
    }

    @Override
    public final String getItemKey(CollectionMediaBean collectionMediaBean) {
        return collectionMediaBean.getId();
    }

    /**
     * Receives the media bean chosen for deletion.
     */
    public interface OnItemDeleteClickListener{
        void onDelete(CollectionMediaBean collectionMediaBean);
    }


}
