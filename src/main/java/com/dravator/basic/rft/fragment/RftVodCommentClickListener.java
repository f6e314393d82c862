/*
 * Maps six clickable controls of an RftVodDetailHaveCommentFragment to its static handlers through
 * one listener class keyed by actionId. The ids run 0 back, 1 share, 2 comment, 3 collect, 4
 * praise, and anything else write-comment, so each control needs an instance carrying its own id.
 */
package com.dravator.basic.rft.fragment;

import android.view.View;

public final class RftVodCommentClickListener implements View.OnClickListener {
    public final int actionId;
    public final RftVodDetailHaveCommentFragment fragment;

    public RftVodCommentClickListener(RftVodDetailHaveCommentFragment rftVodDetailHaveCommentFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = rftVodDetailHaveCommentFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                RftVodDetailHaveCommentFragment.onBackClick(this.fragment, view);
                break;
            case 1:
                RftVodDetailHaveCommentFragment.onShareClick(this.fragment, view);
                break;
            case 2:
                RftVodDetailHaveCommentFragment.onCommentClick(this.fragment, view);
                break;
            case 3:
                RftVodDetailHaveCommentFragment.onCollectClick(this.fragment, view);
                break;
            case 4:
                RftVodDetailHaveCommentFragment.onPraiseClick(this.fragment, view);
                break;
            // Ids outside 0 to 4, such as 5 or -1, all reach the write-comment handler.
            default:
                RftVodDetailHaveCommentFragment.onWriteCommentClick(this.fragment, view);
                break;
        }
    }
}
