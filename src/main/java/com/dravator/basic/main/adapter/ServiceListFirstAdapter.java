/*
 * Draws each service group as a header plus a four-column grid of its services, and builds a new
 * ServiceSecondItemAdapter for the grid on every bind. Outside the full view, a group with more
 * than eight services is cut to seven plus a synthetic "more" cell. Tapping that cell records the
 * group in expandedGroups and redraws, after which the group shows its whole list. In the full
 * view, taps on a cell's add button go to the hosting ServiceManageActivity. The adapter also
 * sizes the dividers between groups.
 */
package com.dravator.basic.main.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.utils.DeviceUtils;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.activity.ServiceManageActivity;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.FlexibleDividerDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class ServiceListFirstAdapter extends BaseQuickAdapter<ServiceGroupBean, XYBaseViewHolder> implements FlexibleDividerDecoration.SizeProvider {

    public final boolean showAllItems;
    public final boolean darkStyle;
    /**
     * Keyed by object identity instead of equals: only the exact bean instances that were expanded
     * stay expanded, so a reloaded list of new beans starts collapsed again.
     */
    private final Set<ServiceGroupBean> expandedGroups = Collections.newSetFromMap(new IdentityHashMap<>());

    public ServiceListFirstAdapter(boolean showAll) {
        this(showAll, false);
    }

    public ServiceListFirstAdapter(boolean showAll, boolean useDarkStyle) {
        super(R.layout.item_service_first);
        showAllItems = showAll;
        darkStyle = useDarkStyle;
    }

    @Override
    public final void convert(@NonNull XYBaseViewHolder holder, ServiceGroupBean item) {
        XYBaseViewHolder xyBaseViewHolder = holder;
        LinearLayout layout = xyBaseViewHolder.getView(R.id.ll_container);
        RecyclerView rvList = xyBaseViewHolder.getView(R.id.recyclerview_comment);
        // The inner adapter is rebuilt on each bind, so its list and listeners are set again every
        // time; its edit mode follows showAllItems.
        ServiceSecondItemAdapter adapter = new ServiceSecondItemAdapter(showAllItems, false, darkStyle);

        if (darkStyle) {
            xyBaseViewHolder.setTextColor(R.id.tv_item_name, getContext().getColor(R.color.white_p80));
            layout.setBackground(getContext().getDrawable(R.drawable.bg_shape_dg_service_group));
        } else {
            xyBaseViewHolder.setTextColor(R.id.tv_item_name, getContext().getColor(R.color.theme_black));
            layout.setBackgroundColor(getContext().getColor(R.color.color_bg_ff_1d1d1e));
        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager(xyBaseViewHolder.getContext(), 4);

        // 待显示的数据列表集
        List<ServiceBean> copyList = new ArrayList<>();
        // The services are copied first because showList may be a subList of this copy and may get
        // a "more" entry added, which writes through to its backing list; the bean's own list
        // stays untouched.
        if (item.getServiceList() != null) {
            copyList.addAll(item.getServiceList());
        }
        List<ServiceBean> showList = copyList;
        // Example: 12 services give the first 7 plus a "more" cell, which fills two rows of four;
        // exactly 8 services are all shown with no "more" cell.
        if (!showAllItems && copyList.size() > 8) {
            if (adapter.deleteMode) {
                showList = copyList.subList(0, 8);
            } else {
                showList = copyList.subList(0, 7);
                showList.add(new ServiceBean("more"));
            }
        }
        rvList.setLayoutManager(gridLayoutManager);
        rvList.setAdapter(adapter);
        rvList.setNestedScrollingEnabled(false);
        // An empty group hides its grid, while its header still depends on the group name below.
        if (showList.isEmpty()) {
            rvList.setVisibility(View.GONE);
        } else {
            rvList.setVisibility(View.VISIBLE);
            // Once "more" is tapped in a group, that group shows its full list on the next redraw.
            if (expandedGroups.contains(item)) {
                // The full list from the bean is used instead of the trimmed copy, so the "more"
                // cell goes away.
                adapter.setList(item.getServiceList());
            } else {
                adapter.setList(showList);
            }

        }

        // A null or empty group name hides the header row.
        if (TextUtils.isEmpty(item.getGroupname())) {
            xyBaseViewHolder.getView(R.id.ll_header_view).setVisibility(View.GONE);
        } else {
            xyBaseViewHolder.getView(R.id.ll_header_view).setVisibility(View.VISIBLE);
            xyBaseViewHolder.setText(R.id.tv_item_name, item.getGroupname());
        }

        // In the manage page, an add button puts its service on the home strip.
        if (showAllItems) {
            // When showAllItems is true the host activity must be ServiceManageActivity, or this
            // cast fails on the tap.
            adapter.setOnItemChildClickListener((clickedAdapter, view, position) ->
                    ((ServiceManageActivity) xyBaseViewHolder.getActivity()).onServiceEdit(adapter.getItem(position), true));
        }
        // Only the "more" cell reacts to a plain tap here; the outer notifyDataSetChanged rebinds
        // every group, and the tapped group then takes the expanded branch above.
        adapter.setOnItemClickListener((clickedAdapter, view, position) -> {
            ServiceBean service = adapter.getItem(position);
            // 点击“更多”后展开整组服务
            if ("more".equals(service.getId())) {
                expandedGroups.add(item);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public final int getDividerSize(int position) {
        if (position == 0) return 0;
        return (int) DeviceUtils.dp2px(getContext(), 5);
    }
}
