/*
 * Fills the leader card header row of a channel header list. It reads the leader list from the
 * row's first item, gives three header views click listeners, and picks one of three adapters and
 * layouts by LeaderUtils.leaderLevel. The header, title and more handlers all open the same
 * virtual channel, and every item handler passes the clicked item on to openItem. Nothing is kept
 * between binds; each bind builds a fresh adapter.
 */
package com.dravator.basic.core.holder;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.utils.LeaderUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.ChannelHeaderListAdapter;
import com.dravator.basic.core.adapter.LeaderCard2Adapter;
import com.dravator.basic.core.adapter.LeaderCard3Adapter;
import com.dravator.basic.core.adapter.LeaderCardAdapter;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.LeaderHomeCardBean;

import java.util.List;

/** Leader card header: the home page's leaders in the configured show style; a leader opens his detail, the header the leader channel. */
public class LeaderCardHolder extends RecyclerViewHolder<ChannelHeaderListAdapter, XYBaseViewHolder, ChannelHeaderData> {

    public LeaderCardHolder(ChannelHeaderListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData item, int position) {
        // The row must carry at least one item data entry, and the first must be a
        // LeaderHomeCardBean, or this throws. Its list is taken unchecked as the leaders.
        List<LeaderBean> leaders = (List) ((LeaderHomeCardBean) item.getItemData().get(0)).getList();
        // Each header view gets a listener with its own branch number: 0 for ll_header, 1 for
        // tv_title and 2 for tv_more.
        holder.getView(R.id.ll_header).setOnClickListener(new LeaderCardClickListener(this, holder, 0));
        holder.getView(R.id.tv_title).setOnClickListener(new LeaderCardClickListener(this, holder, 1));
        View more = holder.getView(R.id.tv_more);
        // The more link is shown only when LeaderUtils.isLeader is set, but its listener is
        // attached either way.
        more.setVisibility(LeaderUtils.isLeader ? View.VISIBLE : View.GONE);
        more.setOnClickListener(new LeaderCardClickListener(this, holder, 2));
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // Level 3 lays the leaders out in a two-column grid and returns early, so the horizontal
        // manager below does not replace it.
        if (LeaderUtils.leaderLevel == 3) {
            LeaderCard3Adapter adapter = new LeaderCard3Adapter(holder.getContext());
            adapter.setList(leaders);
            adapter.setOnItemClickListener(new LeaderCardClickListener2(this, 0));
            recyclerView.setLayoutManager(new GridLayoutManager(holder.getContext(), 2));
            recyclerView.setAdapter(adapter);
            return;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(holder.getContext(), RecyclerView.HORIZONTAL, false));
        // Levels other than 3 share a horizontal list. Level 2 gets LeaderCard2Adapter, and every
        // other value, such as 1 or 0, gets the plain LeaderCardAdapter. Each has spanCount equal
        // to the number of leaders, for example 4 for four leaders. Their item listeners carry
        // branches 2 and 1, while the grid's listener carries 0.
        if (LeaderUtils.leaderLevel == 2) {
            LeaderCard2Adapter adapter = new LeaderCard2Adapter(holder.getContext());
            adapter.spanCount = leaders.size();
            adapter.replaceData(leaders, true);
            adapter.onItemClickListener = new LeaderCardClickListener2(this, 2);
            recyclerView.setAdapter(adapter);
        } else {
            LeaderCardAdapter adapter = new LeaderCardAdapter(holder.getContext());
            adapter.spanCount = leaders.size();
            adapter.replaceData(leaders, true);
            adapter.onItemClickListener = new LeaderCardClickListener2(this, 1);
            recyclerView.setAdapter(adapter);
        }
    }

    public static void onHeaderClick(LeaderCardHolder cardHolder, XYBaseViewHolder holder, View view) {
        // Header and title clicks reuse onMoreClick, so all three header views lead to the same
        // channel.
        onMoreClick(cardHolder, holder, view);
    }

    public static void onTitleClick(LeaderCardHolder cardHolder, XYBaseViewHolder holder, View view) {
        onMoreClick(cardHolder, holder, view);
    }

    /** The leader channel (alias mmpoliticalleader) lists all leaders. */
    public static void onMoreClick(LeaderCardHolder cardHolder, XYBaseViewHolder holder, View view) {
        ARouterUtils.openVirtualChannel(view.getContext(), null, null, "mmpoliticalleader");
    }

    public static void onTopItemClick(LeaderCardHolder cardHolder, int position, Object item, View view) {
        openItem(item, view);
    }

    public static void onListItemClick(LeaderCardHolder cardHolder, int position, Object item, View view) {
        openItem(item, view);
    }

    public static void onGridItemClick(LeaderCardHolder cardHolder, int position, Object item, View view) {
        openItem(item, view);
    }

    public static void onAdapterItemClick(LeaderCardHolder cardHolder, BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's data, so the item passed on is the one shown at that
        // position.
        openItem(adapter.getItem(position), view);
    }

    public static void onListItemClick(XYBaseViewHolder holder, BaseQuickAdapter adapter, View view, int position) {
        openItem(adapter.getItem(position), view);
    }

    /** A leader opens his detail page (as the leader lists do); a sub-channel its channel page. */
    private static void openItem(Object item, View view) {
        if (item instanceof ChannelBean) {
            ARouterUtils.openChannel(view.getContext(), (ChannelBean) item);
            return;
        }
        Bundle bundle = new Bundle();
        // Any item that is not a ChannelBean is cast to LeaderBean, so another type throws here.
        // The leader is passed under LEADER_DATA to the route returned by
        // ARouterUtils.getLeaderDetailPath.
        bundle.putParcelable("LEADER_DATA", (LeaderBean) item);
        ARouter.getInstance().build(ARouterUtils.getLeaderDetailPath()).with(bundle).navigation();
    }
}
