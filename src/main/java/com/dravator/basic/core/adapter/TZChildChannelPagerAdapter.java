/*
 * Shows channels page by page. Each adapter item is one page holding a List of ChannelBean, and it
 * is bound into a nested RecyclerView laid out as a three-column grid. The nested layout manager,
 * the decoration and the PageTurningChildChannelAdapter are created only the first time a page
 * view is bound, and a recycled view reuses them. On each bind only the channel list and the click
 * listener are replaced. Tapping a channel opens it through ARouterUtils.
 */
package com.dravator.basic.core.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.widget.divider.GridItemDecoration;
import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.xinhuasdk.utils.DeviceUtils;

import java.util.List;

/**
 * 分页频道adapter
 */
public class TZChildChannelPagerAdapter extends BaseQuickAdapter {


    public TZChildChannelPagerAdapter(List<List<ChannelBean>> data) {
        super(R.layout.recycler_item_child_channel_pager, data);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        List<ChannelBean> item = (List<ChannelBean>) obj;
        RecyclerView recyclerView = baseViewHolder.getView(R.id.recycler_view);

        // Because of this check, a recycled page keeps its existing grid manager instead of
        // getting a new one on every bind.
        if (recyclerView.getLayoutManager() == null) {
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
            recyclerView.setLayoutManager(layoutManager);
        }

        // Without the count check, each rebind would add one more decoration on top of the last,
        // and the gaps (built from 9dp and 3dp) would keep growing.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridItemDecoration((int) DeviceUtils.dp2px(getContext(), 9), (int) DeviceUtils.dp2px(getContext(), 3)));
        }

        PageTurningChildChannelAdapter adapter ;
        if (recyclerView.getAdapter() == null){
            adapter = new PageTurningChildChannelAdapter(R.layout.item_tz_child_channel);
            recyclerView.setAdapter(adapter);
        }else{
            // This cast assumes the nested adapter was only ever set by the branch above.
            adapter = (PageTurningChildChannelAdapter) recyclerView.getAdapter();
        }

        adapter.setList(item);
        // A new listener replaces the old one on every bind. It reads the tapped channel from the
        // adapter it is given, so it always follows the list that setList installed.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                ChannelBean item1 = (ChannelBean) baseQuickAdapter.getItem(i);
                ARouterUtils.openChannel(getContext(), item1);
            }
        });
    }



}
