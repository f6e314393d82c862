package com.dravator.basic.main.adapter;

import android.view.View;

import com.beyondsw.lib.widget.BaseCardItem;
import com.beyondsw.lib.widget.StackCardsView;
import com.dravator.basic.common.utils.NewsItemClickListener;

import java.util.ArrayList;

public class CardAdapter extends StackCardsView.Adapter {


    /**
     * 卡片项列表
     */
    public ArrayList items;

    public NewsItemClickListener cardHelper;


    public CardAdapter() {
    }


    @Override
    public final int UVVVUUV() {
        // A null list counts as zero cards.
        return items == null ? 0 : items.size();
    }

    @Override
    public final boolean UVVVUUUUU(int position) {
        // Every entry must be a BaseCardItem, or this cast throws.
        BaseCardItem item = (BaseCardItem) items.get(position);
        return item.UVVVUUV;
    }

    @Override
    public final int VVUUUUVVV(int position) {
        BaseCardItem item = (BaseCardItem) items.get(position);
        return item.VVUUUUVVV;
    }

    @Override
    public final View VUUVV(final int position, final StackCardsView stackCardsView) {
        BaseCardItem item = (BaseCardItem) items.get(position);
        View itemView = item.UVVVUUV();
        // Each card gets a fresh click listener built with action code 14, the stack view and the
        // card view.
        itemView.setOnClickListener(new CardItemActions.CardItemClickListener(this, stackCardsView, 14, itemView));
        return itemView;
    }

    @Override
    public final void UVUUUVU(int position) {
        BaseCardItem item = (BaseCardItem) items.get(position);
    }

    @Override
    public final int VVUUVUVU(int position) {
        BaseCardItem item = (BaseCardItem) items.get(position);
        // Returns 8 for every position, but the lookup above still throws for an index out of
        // range.
        return 8;
    }
}
