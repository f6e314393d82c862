/*
 * Binds one service-group row: the group name, a cover icon loaded through the ImageLoader
 * builder, and a nested RecyclerView that shows the group's services through a fresh
 * GovernmentServiceListAdapter. Groups with more than eight services get an expand/collapse
 * toggle. The item's collapse flag picks between the first eight services and the full list.
 * ServiceGroupToggleListener receives the group, both lists, the nested adapter and the toggle
 * views, so a tap can switch state without a rebind.
 */
package com.dravator.basic.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.widget.divider.GridItemDecoration;
import com.dravator.basic.core.holder.DispatchingCallback;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;
import com.dravator.xinhuasdk.imageloader.config.SingleConfig;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.utils.DeviceUtils;

import java.util.List;

public class GovernmentServiceCategoryAdapter extends BaseQuickAdapter<ServiceGroupBean, BaseViewHolder> {

    public GovernmentServiceCategoryAdapter() {
        super(R.layout.list_item_government_service_sort);
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, ServiceGroupBean item) {
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        ImageView ivIcon = helper.getView(R.id.iv_service_icon);
        TextView tvName = helper.getView(R.id.tv_service_category_name);
        ImageView ivExpandOrCollapse = helper.getView(R.id.iv_expand_or_collapse);
        TextView tvExpandOrCollapse = helper.getView(R.id.tv_expand_or_collapse);
        tvName.setText(item.getGroupname());

        SingleConfig.ConfigBuilder builder = ImageLoader.with(getContext());
        builder.url = item.getCoverImg();
        builder.placeholder = R.drawable.ic_blue_service_type;
        builder.into(ivIcon);

        List<ServiceBean> serviceList = item.getServiceList();
        // With no services the toggle is hidden and the nested list is cleared for this
        // bind.
        if (serviceList == null || serviceList.isEmpty()) {
            // Clearing the adapter stops a recycled row from still showing the previous group's
            // services.
            recyclerView.setAdapter(null);
            ivExpandOrCollapse.setVisibility(View.GONE);
            tvExpandOrCollapse.setVisibility(View.GONE);
            return;
        }

        int size = serviceList.size();

        // A new nested adapter is created on every bind, so no item state carries over between
        // groups.
        GovernmentServiceListAdapter adapter = new GovernmentServiceListAdapter();
        recyclerView.setAdapter(adapter);
        // Rows are recycled with their nested RecyclerView, and decorations stay on it, so the 8
        // dp grid spacing is added only when none exists yet. Adding it on every bind would make
        // the gaps grow.
        int itemDecorationCount = recyclerView.getItemDecorationCount();
        if (itemDecorationCount == 0) {
            recyclerView.addItemDecoration(
                    new GridItemDecoration(((int) DeviceUtils.dp2px(getContext(), 8f)), 0));
        }
        adapter.setOnItemClickListener(new DispatchingCallback(23, this));
        // More than eight services: show the expand/collapse toggle
        if (size > 8) {
            boolean collapse = item.isCollapse();
            ivExpandOrCollapse.setVisibility(View.VISIBLE);
            tvExpandOrCollapse.setVisibility(View.VISIBLE);
            if (collapse) {
                tvExpandOrCollapse.setText(getContext().getString(R.string.expand));
                ivExpandOrCollapse.setImageResource(R.drawable.ic_expand_36);
            } else {
                tvExpandOrCollapse.setText(getContext().getString(R.string.put_away));
                ivExpandOrCollapse.setImageResource(R.drawable.ic_collapse_36);
            }
            // subList is a view over the first eight elements of serviceList, not a copy. For
            // example, with 12 services the collapsed state shows 8 and the expanded state shows
            // all 12.
            List<ServiceBean> subList = serviceList.subList(0, 8);
            if (collapse) {
                adapter.setList(subList);
            } else {
                adapter.setList(serviceList);
            }
            tvExpandOrCollapse.setOnClickListener(
                    new ServiceGroupToggleListener(this, item, tvExpandOrCollapse, ivExpandOrCollapse, adapter, subList, serviceList));
        } else {
            // Eight or fewer services are always shown in full, and the toggle is hidden again in
            // case this row last showed a larger group.
            adapter.setList(serviceList);
            ivExpandOrCollapse.setVisibility(View.GONE);
            tvExpandOrCollapse.setVisibility(View.GONE);
        }
    }

}
