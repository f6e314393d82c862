/*
 * Shows channels one page per item: each outer item is a list of ChannelBean rendered by a nested
 * RecyclerView in a two-column grid with a card divider. Rebinding keeps the inner view's manager,
 * decoration and PageTurningChildChannelAdapter, and changes only the page data and a click
 * listener that opens the tapped channel through ARouterUtils.
 */
package com.dravator.basic.core.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.widget.divider.GridItemDecoration;
import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.List;

public class HomeChildChannelPagerAdapter extends BaseQuickAdapter<List<ChannelBean>, BaseViewHolder> {

    public HomeChildChannelPagerAdapter(List<List<ChannelBean>> data) {
        super(R.layout.recycler_item_child_channel_pager, data);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, List<ChannelBean> item) {
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // convert runs on every rebind of a recycled holder; these checks stop a second grid
        // manager or divider from being added, which would stack extra spacing each time.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        }
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(
                    new GridItemDecoration(getContext().getResources().getDimensionPixelSize(R.dimen.list_item_card_divider), 0));
        }
        PageTurningChildChannelAdapter ramHolderAdapter;
        if (recyclerView.getAdapter() == null) {
            ramHolderAdapter = new PageTurningChildChannelAdapter(R.layout.item_sy_child_channel);
            recyclerView.setAdapter(ramHolderAdapter);
        } else {
            // Later binds cast the existing adapter, so no other adapter type may be set on this
            // inner RecyclerView.
            ramHolderAdapter = (PageTurningChildChannelAdapter) recyclerView.getAdapter();
        }
        ramHolderAdapter.setList(item);
        ramHolderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // The item is read from the adapter that fired the click, so it is a channel from
                // the page currently bound.
                ChannelBean channelBean = (ChannelBean) baseQuickAdapter.getItem(position);
                ARouterUtils.openChannel(getContext(), channelBean);
            }
        });
    }
}
