/*
 * Dispatches a click on an XYVideoPlayer to one of three static handlers by kind: 0 and 1 select
 * fixed handlers, and any other value goes to the full-screen handler.
 */
package com.dravator.basic.core.widget.media;

import android.view.View;

public final class PlayerClickListener2 implements View.OnClickListener{

    public final int kind;
    public final XYVideoPlayer player;


    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                XYVideoPlayer.onPlayButtonClick(this.player, v);
                break;
            case 1:
                XYVideoPlayer.onBackButtonClick(this.player, v);
                break;
            default:
                XYVideoPlayer.onFullScreenButtonClick(this.player, v);
                break;
        }
    }

    /**
     * Kind comes first and the player second here, the reverse of the sibling listeners'
     * constructors.
     */
    public PlayerClickListener2(int i, XYVideoPlayer xYVideoPlayer) {
        this.kind = i;
        this.player = xYVideoPlayer;
    }
}
