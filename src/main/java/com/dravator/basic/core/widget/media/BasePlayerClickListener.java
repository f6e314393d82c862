/*
 * Routes a view click to one of two static BaseVideoPlayer handlers, chosen by the kind fixed when
 * the listener was built.
 */
package com.dravator.basic.core.widget.media;

import android.view.View;

public final class BasePlayerClickListener implements View.OnClickListener{


    public final BaseVideoPlayer player;

    public final int kind;


    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Only kind 0 reaches onThumbClick; every other value, negatives included, falls through
        // to onRetryClick.
        switch (this.kind) {
            case 0:
                BaseVideoPlayer.onThumbClick(this.player, v);
                break;
            default:
                BaseVideoPlayer.onRetryClick(this.player, v);
                break;
        }
    }

    public BasePlayerClickListener(BaseVideoPlayer baseVideoPlayer, int i) {
        this.kind = i;
        this.player = baseVideoPlayer;
    }
}
