/*
 * Hands a click on one entry of a flash list to a static handler, passing the whole list with the
 * entry's position instead of the entry itself, plus the view holder.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import java.util.List;

public final class NewsRecommendFlashClickListener implements View.OnClickListener {
    public final List list;
    public final int position;
    public final XYBaseViewHolder holder;
    public final int mode;

    public NewsRecommendFlashClickListener(List list, int position, XYBaseViewHolder holder, int mode) {
        this.mode = mode;
        this.list = list;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Mode 0 uses NewsRecommendFlashCKHolder, and any other value uses
        // NewsRecommendFlashHolder.
        switch (mode) {
            case 0:
                NewsRecommendFlashCKHolder.onFlashItemClick(list, position, this.holder, v);
                return;
            default:
                NewsRecommendFlashHolder.onFlashItemClick(list, position, this.holder, v);
                return;
        }
    }
}
