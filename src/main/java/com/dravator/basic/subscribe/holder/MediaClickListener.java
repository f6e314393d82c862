/*
 * Routes a click to one of two static handlers on QueryQuestionByMediaHolder, passing the holder,
 * player and position fixed at construction together with the clicked view; the action code picks
 * the handler.
 */
package com.dravator.basic.subscribe.holder;

import android.view.View;

import com.dravator.basic.core.widget.media.XYRecordPlayer;

public final class MediaClickListener implements View.OnClickListener {
    public final int action;
    public final QueryQuestionByMediaHolder holder;
    public final XYRecordPlayer player;
    public final int position;

    public MediaClickListener(QueryQuestionByMediaHolder holder, XYRecordPlayer player, int position, int action) {
        this.action = action;
        this.holder = holder;
        this.player = player;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only action 0 reaches the first handler; every other value, negative ones included,
        // falls through to the second.
        switch (this.action) {
            case 0:
                QueryQuestionByMediaHolder.onFirstPlayerClick(this.holder, this.player, this.position, view);
                return;
            default:
                QueryQuestionByMediaHolder.onSecondPlayerClick(this.holder, this.player, this.position, view);
                return;
        }
    }
}
