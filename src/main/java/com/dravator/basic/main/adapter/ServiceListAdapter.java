/*
 * Binds ServiceGroupBean entries through the shared multi-item adapter with one item type, so each
 * group is drawn by service_list_item and bound by ServiceListHolder.
 */
package com.dravator.basic.main.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.holder.ServiceListHolder;

public class ServiceListAdapter extends MultiItemRecyclerAdapter<ServiceGroupBean, XYBaseViewHolder> {

    public ServiceListAdapter(Context context) {
        super(context);
        addItemType(0, R.layout.service_list_item, ServiceListHolder.class);
    }

    @Override
    public final String getItemKey(ServiceGroupBean companyList) {
        return null;
    }

    /**
     * Always 0, which is the only type registered in the constructor.
     */
    @Override
    public final int getItemType(ServiceGroupBean companyList) {
        return 0;
    }
}
