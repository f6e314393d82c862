/*
 * Binds ServiceBean entries through the shared multi-item adapter with one item type, so each
 * service is drawn by service_list_child_item and bound by ServiceItemHolder.
 */
package com.dravator.basic.main.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.holder.ServiceItemHolder;

public class ServiceItemAdapter extends MultiItemRecyclerAdapter<ServiceBean, XYBaseViewHolder> {


    public ServiceItemAdapter(Context context) {
        super(context);
        addItemType(0, R.layout.service_list_child_item, ServiceItemHolder.class);
    }

    @Override
    public final String getItemKey(ServiceBean serviceBean) {
        return null;
    }

    /**
     * Always 0, which is the only type registered in the constructor.
     */
    @Override
    public final int getItemType(ServiceBean serviceBean) {
        return 0;
    }
}
