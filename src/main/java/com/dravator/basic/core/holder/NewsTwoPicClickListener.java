/*
 * Tells NewsTwoPicHolder which of its two pictures was clicked, along with the holder and item
 * position captured at construction.
 */
package com.dravator.basic.core.holder;

import android.view.View;

public final class NewsTwoPicClickListener implements View.OnClickListener {
    public final NewsTwoPicHolder holder;
    public final int position;
    public final int mode;

    public NewsTwoPicClickListener(NewsTwoPicHolder holder, int position, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View arg0) {
        // Mode 0 is the first picture, and any other value is the second.
        switch (mode) {
            case 0:
                NewsTwoPicHolder.onFirstPicClick(holder, position, arg0);
                return;
            default:
                NewsTwoPicHolder.onSecondPicClick(holder, position, arg0);
                return;
        }
    }
}
