/*
 * Adapts one BaseVideoPlayer to four callback interfaces, so text clicks, playback progress and
 * RxJava emissions each reach a static handler. The first three forward to XYVerticalPlayer and
 * accept forwards to XYRadioPlayer, so each instance suits only the callbacks that match its
 * player's runtime type.
 */
package com.dravator.basic.core.widget.media;

import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.dravator.basic.core.widget.FolderTextView;

import io.reactivex.functions.Consumer;

public final class PlayerCallbacks implements FolderTextView.OnTopicClickListener, FolderTextView.OnClickOpen, GSYVideoProgressListener, Consumer {

    public final BaseVideoPlayer player;

    public PlayerCallbacks(BaseVideoPlayer player) {
        this.player = player;
    }

    @Override // com.dravator.basic.core.widget.FolderTextView.OnTopicClickListener
    public void onTopicClick(String clickedText, String title) {
        XYVerticalPlayer.onTopicClicked((XYVerticalPlayer) this.player, clickedText, title);
    }

    @Override // com.dravator.basic.core.widget.FolderTextView.OnClickOpen
    public void onOpenClicked() {
        XYVerticalPlayer.onTextOpened((XYVerticalPlayer) this.player);
    }

    @Override // com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener
    public void onProgress(long progress, long secProgress, long currentPosition, long duration) {
        XYVerticalPlayer.onPlayProgress((XYVerticalPlayer) this.player, progress, secProgress, currentPosition, duration);
    }

    @Override
    public void accept(Object o) {
        // The emitted value must be a Long and the player an XYRadioPlayer, or these casts throw
        // ClassCastException.
        XYRadioPlayer.onTick((XYRadioPlayer) this.player, (Long) o);
    }
}
