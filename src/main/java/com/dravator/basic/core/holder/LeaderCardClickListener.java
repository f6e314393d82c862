/*
 * Routes clicks on a leader card to one of three static handlers on LeaderCardHolder, passing both
 * the card holder and the view holder captured at construction. Mode 0 selects the header handler,
 * 1 the title handler, and any other value the "more" handler.
 */
package com.dravator.basic.core.holder;

import android.view.View;

/**
 * Forwards a click to one of the {@link LeaderCardHolder} handlers, chosen by {@code mode}.
 */
public final class LeaderCardClickListener implements View.OnClickListener {
    public final int mode;
    public final LeaderCardHolder holder;
    /**
     * Stored beside holder because every handler takes both the card holder and this view holder.
     */
    public final XYBaseViewHolder viewHolder;

    public LeaderCardClickListener(LeaderCardHolder leaderCardHolder, XYBaseViewHolder xYBaseViewHolder, int i) {
        this.mode = i;
        this.holder = leaderCardHolder;
        this.viewHolder = xYBaseViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                LeaderCardHolder.onHeaderClick(holder, viewHolder, view);
                return;
            case 1:
                LeaderCardHolder.onTitleClick(holder, viewHolder, view);
                return;
            default:
                LeaderCardHolder.onMoreClick(holder, viewHolder, view);
                return;
        }
    }
}
