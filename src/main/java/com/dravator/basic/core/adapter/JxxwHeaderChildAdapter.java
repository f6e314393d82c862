/*
 * Renders each page of channels as its own five-column grid: the outer item is a list of
 * ChannelBean, and binding hands it to a newly built ChildChannelAdapter inside the page's
 * RecyclerView. Clicking a grid cell opens that channel through ARouterUtils.openChannel.
 */
package com.dravator.basic.core.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.utils.SiteUtil;

import java.util.List;

/**
 * 子栏目分页适配器，每页以五列网格展示
 */
public class JxxwHeaderChildAdapter extends BaseQuickAdapter<List<ChannelBean>, BaseViewHolder> {

    public JxxwHeaderChildAdapter(List<List<ChannelBean>> data) {
        super(R.layout.recycler_jxxw_item_child_channel_pager, data);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, List<ChannelBean> item) {
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // Only when SiteUtil.isSiteVariant37() holds is the page background set to the trans
        // color; otherwise the layout's background stays.
        if (SiteUtil.isSiteVariant37()){
            recyclerView.setBackgroundColor(getContext().getColor(R.color.trans));
        }
        // The layout manager is created only once per recycled RecyclerView; the inner adapter is
        // rebuilt when the view is bound to another page.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        }
        // The page's channels reach ChildChannelAdapter only when it is constructed.
        ChildChannelAdapter ramHolderAdapter = new ChildChannelAdapter(getContext(), item);
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(ramHolderAdapter);
        } else {
            // swapAdapter with false replaces the previous page's adapter without asking
            // RecyclerView to remove and recycle its current item views first.
            recyclerView.swapAdapter(ramHolderAdapter, false);
        }
        // The clicked data is cast to ChannelBean, so every item of the inner adapter must be a
        // channel.
        ramHolderAdapter.onItemClickListener = (position, data, view) ->
                ARouterUtils.openChannel(getContext(), (ChannelBean) data);

    }

}
