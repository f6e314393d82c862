/*
 * Binds a ServiceGroupBean as a titled row: the group name above a nested four-column grid of the
 * group's services. Tapping a service launches a mini program through WxMiniProgram with the
 * service's id and home page.
 */
package com.dravator.basic.main.holder;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.holder.RecyclerViewHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.common.utils.WxMiniProgram;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.ServiceItemAdapter;
import com.dravator.basic.main.adapter.ServiceListAdapter;

/**
 * One service group: its name over a four-column grid of its services.
 */
public class ServiceListHolder extends RecyclerViewHolder<ServiceListAdapter, XYBaseViewHolder, ServiceGroupBean> {

    public ServiceListHolder(ServiceListAdapter adapter) {
        super(adapter);
    }

    /** A tapped service opens its mini program. */
    public static void onServiceItemClick(XYBaseViewHolder holder, int position, Object obj, View view) {
        // The nested adapter is filled with the group's ServiceBean list, so the cast holds for
        // its items.
        ServiceBean service = (ServiceBean) obj;
        // The fixed 0 and the service's two values go to WxMiniProgram as they stand.
        WxMiniProgram.launchMiniProgram(holder.getContext(), 0, service.getMiniProgramId(), service.getMiniProgramHomePage());
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ServiceGroupBean mData, int position) {
        holder.setText(R.id.tv_title, mData.getGroupname());
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // A fresh layout manager and adapter are made on every bind, so a recycled row keeps
        // nothing from the group it showed before.
        recyclerView.setLayoutManager(new GridLayoutManager(holder.getContext(), 4));
        ServiceItemAdapter adapter = new ServiceItemAdapter(holder.getContext());
        // The listener captures this holder, which supplies the context for the launch.
        adapter.onItemClickListener = (i, obj, view) -> onServiceItemClick(holder, i, obj, view);
        recyclerView.setAdapter(adapter);
        adapter.setList(mData.getServiceList());
    }
}
