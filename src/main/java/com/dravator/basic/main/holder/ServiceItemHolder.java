/*
 * Binds a ServiceBean into a grid cell of ServiceItemAdapter: its icon image and its service name.
 */
package com.dravator.basic.main.holder;

import com.dravator.basic.core.holder.RecyclerViewHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.ServiceItemAdapter;

/**
 * One service of a group: its icon and its name.
 */
public class ServiceItemHolder extends RecyclerViewHolder<ServiceItemAdapter, XYBaseViewHolder, ServiceBean> {

    public ServiceItemHolder(ServiceItemAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ServiceBean mData, int position) {
        // vc_default_image_1_1 stands in when the icon cannot be shown.
        holder.setImgView(R.id.iv_icon, mData.getIcon(), R.drawable.vc_default_image_1_1);
        holder.setText(R.id.tv_name, mData.getServicename());
    }
}
