/*
 * Item-click listener for the lists in the live-news header that turns a tapped row into a call to
 * the header's openLiveNewDetail. Variants 0 to 4 take the bean from the adapter that fired the
 * click. Any other variant ignores that adapter and looks up the position in the header's
 * liveOnList.
 */
package com.dravator.basic.news.widget.header;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dravator.basic.dao.model.response.news.LiveNewBean;

public final class LiveNewFragmentItemClickListener implements OnItemClickListener {
    public final int variant;
    public final LiveNewFragmentRecycleViewHeader header;

    public LiveNewFragmentItemClickListener(LiveNewFragmentRecycleViewHeader liveNewFragmentRecycleViewHeader, int i) {
        this.variant = i;
        this.header = liveNewFragmentRecycleViewHeader;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        switch (this.variant) {
            case 0:
                // The cast assumes this adapter holds LiveNewBean items.
                this.header.openLiveNewDetail((LiveNewBean) baseQuickAdapter.getItem(i));
                return;
            case 1:
                this.header.openLiveNewDetail((LiveNewBean) baseQuickAdapter.getItem(i));
                return;
            case 2:
                this.header.openLiveNewDetail((LiveNewBean) baseQuickAdapter.getItem(i));
                return;
            case 3:
                this.header.openLiveNewDetail((LiveNewBean) baseQuickAdapter.getItem(i));
                return;
            case 4:
                this.header.openLiveNewDetail((LiveNewBean) baseQuickAdapter.getItem(i));
                return;
            default:
                // The position indexes liveOnList directly, so it must match the row order of the
                // list that was tapped. A position past the end makes List.get throw
                // IndexOutOfBoundsException.
                this.header.openLiveNewDetail(this.header.liveOnList.get(i));
                return;
        }
    }
}
