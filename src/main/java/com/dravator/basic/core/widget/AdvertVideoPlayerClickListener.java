/*
 * One click handler shared by several views of a BaseAdvertVideoPlayer; the action code given at
 * construction decides which static player method each click calls.
 */
package com.dravator.basic.core.widget;

import android.view.View;

public final class AdvertVideoPlayerClickListener implements View.OnClickListener {

    public final int action;
    public final BaseAdvertVideoPlayer player;

    public AdvertVideoPlayerClickListener(BaseAdvertVideoPlayer player, int action) {
        this.action = action;
        this.player = player;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                BaseAdvertVideoPlayer.onCloseClick(player, view);
                break;
            }
            case 1: {
                BaseAdvertVideoPlayer.onSkipClick(player, view);
                break;
            }
            // Any code other than 0 or 1 lands here, so an unknown code still calls onDetailClick.
            default: {
                BaseAdvertVideoPlayer.onDetailClick(player, view);
                break;
            }
        }
    }
}
