/*
 * Binds a top news header. The header's item data is cast to a list of news and shown in a nested
 * RecyclerView through a new NewsTopStyle10Adapter on every bind. A tapped row goes to the static
 * onListItemClick, which opens the news at that position. Subclasses reuse it for their own click
 * targets.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.ChannelHeaderListAdapter;
import com.dravator.basic.core.adapter.NewsTopStyle10Adapter;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

/** Top news header: the header's news as title rows; a tapped row opens its news. */
public class TopNewsStyle1Holder extends RecyclerViewHolder<ChannelHeaderListAdapter, XYBaseViewHolder, ChannelHeaderData> {
    public TopNewsStyle1Holder(ChannelHeaderListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData item, int position) {
        List<NewsItemBean> list = (List<NewsItemBean>) item.getItemData();
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // The layout manager is set only once per view and kept when the row is bound again.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(holder.getContext()));
        }
        // A new adapter on each bind ties the click lambda to this bind's list.
        NewsTopStyle10Adapter newsAdapter = new NewsTopStyle10Adapter(list);
        newsAdapter.setOnItemClickListener((a, v, i) -> onListItemClick(list, holder, a, v, i));
        recyclerView.setAdapter(newsAdapter);
    }

    public static void onListItemClick(List list, XYBaseViewHolder holder, BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the list captured at bind time; for example, tapping row 0 opens
        // the first news.
        ARouterUtils.openNewsDetail(holder.getContext(), (NewsItemBean) list.get(position), null);
    }
}
