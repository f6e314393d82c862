/*
 * Click listener keyed by kind across SpeedVideoPlayer and two related player classes. Kind 0 uses
 * the held player as declared, kind 1 needs an XYRadioPlayer and any other kind an XYTVPlayer,
 * each cast only when the click arrives.
 */
package com.dravator.basic.core.widget.media;

import android.view.View;

public final class SpeedPlayerClickListener implements View.OnClickListener{

    public final int kind;
    public final SpeedVideoPlayer player;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.kind) {

            case 0:
                SpeedVideoPlayer.actionClick(this.player, v);
                break;

            case 1:

                XYRadioPlayer.vpnPlayAudio((XYRadioPlayer) this.player, v);

                break;
            default:

                XYTVPlayer.clickFullScreen((XYTVPlayer) this.player, v);

                break;
        }
    }

    public SpeedPlayerClickListener(SpeedVideoPlayer speedVideoPlayer, int i) {
        this.kind = i;
        this.player = speedVideoPlayer;
    }
}
