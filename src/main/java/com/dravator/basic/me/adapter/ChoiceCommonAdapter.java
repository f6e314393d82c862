/*
 * Lists choice type beans in a single row style (type 0). Items can be passed in at construction,
 * every key is null, and front insertion is redirected to addData.
 */
package com.dravator.basic.me.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ChoiceTypeBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.holder.ChoiceTypeHolder;

import java.util.List;

public class ChoiceCommonAdapter extends MultiItemRecyclerAdapter<ChoiceTypeBean, XYBaseViewHolder> {

    public ChoiceCommonAdapter(Context context) {
        super(context);
        addItemType(0, R.layout.item_change_choice_content, ChoiceTypeHolder.class);
    }

    public ChoiceCommonAdapter(Context context, List<ChoiceTypeBean> data) {
        super(context);
        // The given list is copied into the backing data before the type is registered, so it must
        // be non-null.
        getData().addAll(data);
        addItemType(0, R.layout.item_change_choice_content, ChoiceTypeHolder.class);
    }

    @Override
    public final int getItemType(ChoiceTypeBean choiceTypeBean) {
        return 0;
    }

    @Override
    public final void addItemToFront(ChoiceTypeBean items) {
        // Instead of the base class's front insertion, the item is handed to addData.
        addData(items);
    }

    @Override
    public final String getItemKey(ChoiceTypeBean choiceTypeBean) {
        return null;
    }


}
