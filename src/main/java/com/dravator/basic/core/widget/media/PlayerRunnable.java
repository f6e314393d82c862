/*
 * Deferred task that, by kind, calls a static method on one of three player subclasses; the held
 * player must be an instance of the class its kind selects, or run throws ClassCastException.
 */
package com.dravator.basic.core.widget.media;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class PlayerRunnable implements Runnable{


    public final int kind;
    public final StandardGSYVideoPlayer player;


    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Kind 0 calls a static method nested in SpeedVideoPlayer's SpeedAdapter, not one
                // on the player class itself.
                SpeedVideoPlayer.SpeedAdapter.itemClick((SpeedVideoPlayer) this.player);
                break;
            case 1:
                BroadcastDetailPlayer.runDelayedTask((BroadcastDetailPlayer) this.player);
                break;
            default:
                ListAudioPlayer.runDelayedTask((ListAudioPlayer) this.player);
                break;
        }
    }

    public PlayerRunnable(StandardGSYVideoPlayer standardGSYVideoPlayer, int i) {
        this.kind = i;
        this.player = standardGSYVideoPlayer;
    }
}
