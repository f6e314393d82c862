/*
 * Binds a service header as a nested five-column grid of NewsItemBean entries, building a new
 * adapter on every bind and sending its item taps to onServiceItemClick. The tap handler picks a
 * destination by the tapped entry's content type, so the "more" entry and mini programs leave the
 * grid through their own routes while any other entry opens as news.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.ChannelHeaderListAdapter;
import com.dravator.basic.core.adapter.EerDuoSiMiddleNavigationAdapter;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

/** Service header: the header's services in a five-column grid, ending in a "more" entry. */
public class MiddleNavServiceHolder extends RecyclerViewHolder<ChannelHeaderListAdapter, XYBaseViewHolder, ChannelHeaderData> {
    public MiddleNavServiceHolder(ChannelHeaderListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData item, int position) {
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // Set once, because a recycled row keeps its grid manager.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(holder.getContext(), 5));
        }
        EerDuoSiMiddleNavigationAdapter serviceAdapter = new EerDuoSiMiddleNavigationAdapter((List<NewsItemBean>) item.getItemData());
        // The handler reads items from serviceAdapter itself rather than from the BaseQuickAdapter
        // passed to the callback.
        serviceAdapter.setOnItemClickListener((a, v, i) -> onServiceItemClick(serviceAdapter, holder, a, v, i));
        recyclerView.setAdapter(serviceAdapter);
    }

    /** The "more" entry (type 102) opens the service list, a mini program (type 55) opens itself, others their page. */
    public static void onServiceItemClick(EerDuoSiMiddleNavigationAdapter serviceAdapter, XYBaseViewHolder holder, BaseQuickAdapter adapter, View view, int position) {
        // Worked case: an entry of content type 55 opens its mini program bean; an entry of type 7
        // matches neither branch and falls through to openNewsDetail.
        NewsItemBean item = serviceAdapter.getItem(position);
        if (item.getContentType() == 102) {
            ARouterUtils.openMiniProgramList(holder.getContext());
        } else if (item.getContentType() == 55) {
            ARouterUtils.openMiniProgramByAccess(holder.getContext(), item.getMiniProgramBean());
        } else {
            ARouterUtils.openNewsDetail(holder.getContext(), item, null);
        }
    }
}
