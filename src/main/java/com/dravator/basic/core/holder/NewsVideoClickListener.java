/*
 * Click listener for NewsVideoHolder rows that carries the holder and its position and sends the
 * clicked view to one of three static handlers.
 */
package com.dravator.basic.core.holder;

import android.view.View;

public final class NewsVideoClickListener implements View.OnClickListener {
    // selects which click handler runs
    public final int kind;
    public final NewsVideoHolder holder;
    public final int position;

    @Override
    public final void onClick(View view) {
        // Kind 0 picks the primary handler, 1 the secondary, and any other value the tertiary.
        switch (this.kind) {
            case 0:
                NewsVideoHolder.onPrimaryClick(this.holder, this.position, view);
                return;
            case 1:
                NewsVideoHolder.onSecondaryClick(this.holder, this.position, view);
                return;
            default:
                NewsVideoHolder.onTertiaryClick(this.holder, this.position, view);
                return;
        }
    }

    public NewsVideoClickListener(NewsVideoHolder newsVideoHolder, int position, int kind) {
        this.kind = kind;
        this.holder = newsVideoHolder;
        this.position = position;
    }
}
