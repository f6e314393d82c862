/*
 * Passes both the owning NewsViewHolder and the per-item view holder to a static handler, so the
 * handler receives the list holder and the item's views for the clicked position.
 */
package com.dravator.basic.core.holder;

import android.view.View;

public final class NewsViewClickListener implements View.OnClickListener {
    public final NewsViewHolder holder;
    public final XYBaseViewHolder itemHolder;
    public final int position;
    public final int mode;

    public NewsViewClickListener(NewsViewHolder holder, XYBaseViewHolder itemHolder, int position, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.itemHolder = itemHolder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Mode 0 handles a news click, and any other value handles the more button.
        switch (mode) {
            case 0:
                NewsViewHolder.onNewsClick(holder, itemHolder, position, v);
                return;
            default:
                NewsViewHolder.onNewsMoreClick(holder, itemHolder, position, v);
                return;
        }
    }
}
