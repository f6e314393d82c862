/*
 * Lists MediaServiceBean items in a recycler with a single row type: every item reports type 0,
 * which the constructor maps to the item_permission_holder layout bound by AuthPermissionHolder.
 */
package com.dravator.certification.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.MediaServiceBean;
import com.dravator.certification.holder.AuthPermissionHolder;
import com.dravator.modle_media_certification.R;

public class AuthPermissionListAdapter extends MultiItemRecyclerAdapter<MediaServiceBean, XYBaseViewHolder> {
    public AuthPermissionListAdapter(Context context) {
        super(context);
        addItemType(0, R.layout.item_permission_holder, AuthPermissionHolder.class);
    }

    @Override // com.dravator.basic.core.adapter.MultiItemRecyclerAdapter
    public final String getItemKey(MediaServiceBean mediaServiceBean) {
        // Every item gets a null key; no per-item key is derived from the bean.
        return null;
    }

    @Override // com.dravator.basic.core.adapter.MultiItemRecyclerAdapter
    public final int getItemType(MediaServiceBean mediaServiceBean) {
        return 0;
    }
}
