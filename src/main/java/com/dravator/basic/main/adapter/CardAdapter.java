/*
 * Feeds BaseCardItem entries to a StackCardsView: the count, swipe direction, fast-dismiss
 * permission and view for a position all come from the item at that index in dataList. Each
 * returned view gets a CaseClickListener built from this adapter, the stack view, the value 14 and
 * the view itself. Every element of dataList must be a BaseCardItem, since each lookup casts
 * without a check.
 */
package com.dravator.basic.main.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.beyondsw.lib.widget.BaseCardItem;
import com.beyondsw.lib.widget.StackCardsView;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;

import app.listeners2.CaseClickListener;

import java.util.ArrayList;

public class CardAdapter extends StackCardsView.Adapter {


    /**
     * 卡片项列表
     */
    public ArrayList dataList;

    public BaseRecyclerAdapter.OnItemClickListener itemClickListener;


    public CardAdapter() {
    }


    @Override
    public final int getCount() {
        // A null list reports zero cards instead of throwing.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public final boolean isFastDismissAllowed(int position) {
        BaseCardItem item = (BaseCardItem) dataList.get(position);
        return item.fastDismissAllowed;
    }

    @Override
    public final int getSwipeDirection(int position) {
        BaseCardItem item = (BaseCardItem) dataList.get(position);
        return item.swipeDir;
    }

    @Override
    public final View getView(final int position, final View convertView, final ViewGroup stackCardsView) {
        BaseCardItem item = (BaseCardItem) dataList.get(position);
        // The item builds or reuses its own view from convertView, so the adapter holds no layout
        // of its own.
        View itemView = item.getView(convertView, stackCardsView);
        itemView.setOnClickListener(new CaseClickListener(this, stackCardsView, 14, itemView));
        return itemView;
    }

    public final void checkItem(int position) {
        BaseCardItem item = (BaseCardItem) dataList.get(position);
    }

    @Override
    public final int getMaxRotation(int position) {
        BaseCardItem item = (BaseCardItem) dataList.get(position);
        // Every card gets the same maximum rotation of 8, whatever its position.
        return 8;
    }
}
