/*
 * Routes clicks from an XYVerticalPlayer's controls to static handlers on that player, with index
 * choosing which of nineteen handlers runs. Because index is final, each instance always triggers
 * the same handler, so one instance is built per control index rather than one class per button.
 */
package com.dravator.basic.core.widget.media;

import android.view.View;

public final class VerticalPlayerClickListener implements View.OnClickListener {


    /**
     * Values 0 through 17 each map to their own handler; any other value, such as 18 or a
     * negative, opens the share dialog.
     */
    public final int index;
    public final XYVerticalPlayer player;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {

        // Every branch passes the player and the clicked view unchanged, so each handler receives
        // both.
        switch (this.index) {
            case 0:
                XYVerticalPlayer.onBackClick(this.player, v);
                break;
            case 1:

                XYVerticalPlayer.showDialog(this.player, v);
                break;

            case 2:

                XYVerticalPlayer.onLikeClick(this.player, v);

                break;

            case 3:

                XYVerticalPlayer.onCommentClick(this.player, v);

                break;

            case 4:
                XYVerticalPlayer.onCollectClick(this.player, v);

                break;
            case 5:

                XYVerticalPlayer.onFollowClick(this.player, v);
                break;

            case 6:

                XYVerticalPlayer.onAvatarClick(this.player, v);
                break;

            case 7:
                XYVerticalPlayer.onTitleClick(this.player, v);
                break;
            case 8:

                XYVerticalPlayer.onPlayClick(this.player, v);
                break;

            case 9:

                XYVerticalPlayer.onFullScreenClick(this.player, v);

                break;
            case 10:

                XYVerticalPlayer.onSpeedClick(this.player, v);

                break;
            case 11:

                XYVerticalPlayer.onMoreClick(this.player, v);

                break;
            case 12:
                XYVerticalPlayer.onCloseClick(this.player, v);
                break;
            case 13:
                XYVerticalPlayer.onReplayClick(this.player, v);
                break;

            case 14:
                XYVerticalPlayer.onMuteClick(this.player, v);
                break;
            case 15:

                XYVerticalPlayer.onDanmakuClick(this.player, v);

                break;
            case 16:

                XYVerticalPlayer.onExpandClick(this.player, v);
                break;
            case 17:

                XYVerticalPlayer.onDownloadClick(this.player, v);

                break;
            default:

                XYVerticalPlayer.shareDialog(this.player, v);
                break;
        }
    }

    /**
     * The player comes first and the index second, matching BasePlayerClickListener and
     * SpeedPlayerClickListener but not PlayerClickListener2 or MediaClickListener.
     */
    public VerticalPlayerClickListener(XYVerticalPlayer xYVerticalPlayer, int i) {
        this.index = i;
        this.player = xYVerticalPlayer;
    }
}
