/*
 * Binds a channel header as a nested five-column grid: each bind builds a new ChildChannel1Adapter
 * over the header's channel list and sends its item taps to onNavItemClick, which opens the tapped
 * ChannelBean through ARouterUtils. The header subclasses in this package inherit this binding.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.ChannelHeaderListAdapter;
import com.dravator.basic.core.adapter.ChildChannel1Adapter;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;

import java.util.List;

/** Middle navigation header: the header's channels in a five-column grid; a tapped channel opens. */
public class MiddleNavHolder extends RecyclerViewHolder<ChannelHeaderListAdapter, XYBaseViewHolder, ChannelHeaderData> {

    public MiddleNavHolder(ChannelHeaderListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData item, int position) {
        // The header's item data is expected to be a list of ChannelBean; the cast is unchecked.
        List<ChannelBean> channels = (List<ChannelBean>) item.getItemData();
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // The layout manager is set only once, since a recycled row keeps its grid; the adapter is
        // replaced on every bind.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(holder.getContext(), 5));
        }
        ChildChannel1Adapter navAdapter = new ChildChannel1Adapter(holder.getContext(), channels);
        navAdapter.onItemClickListener = (pos, obj, view) -> onNavItemClick(pos, obj, view);
        recyclerView.setAdapter(navAdapter);
    }

    /**
     * The context comes from the clicked view, so no holder is needed.
     */
    public static void onNavItemClick(int position, Object channel, View view) {
        ARouterUtils.openChannel(view.getContext(), (ChannelBean) channel);
    }
}
