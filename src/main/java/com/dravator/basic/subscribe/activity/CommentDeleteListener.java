/*
 * Serves two callbacks that share the owner and extra fields, and what those fields must hold
 * depends on which callback fires. When a countdown ring ends, owner must be a
 * MediaNewsDetailActivity$4 and extra a HashMap of statistics values. When a delete is confirmed,
 * type picks which of four comment activities deletes the MNewsCommentResponse held in extra. A
 * single instance is therefore valid for only one of the two roles.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;

import com.dravator.basic.common.utils.AppStatisticUtils;
import com.dravator.basic.common.widget.dialog.DeleteCommentDialog;
import com.dravator.basic.core.widget.IntegralRewardCountDownRing;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;

import java.util.HashMap;

public final class CommentDeleteListener implements IntegralRewardCountDownRing.OnProgressEndListener, DeleteCommentDialog.OnDeleteListener
{
    // Selects the activity whose comment is deleted in onDelete
    public final int type;
    public final Object owner;
    public final Object extra;

    public CommentDeleteListener(int type, Object owner, Object extra) {
        this.type = type;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public void onProgressEnd() {
        // The detail activity is reached through the owner's this$0 field. A cast to
        // MediaNewsDetailActivity$4 fails for any other owner.
        final MediaNewsDetailActivity activity = ((MediaNewsDetailActivity$4)this.owner).this$0;
        // The ring no longer takes layout space.
        activity.rewardCountDownRing.setVisibility(View.GONE);
        final HashMap map = (HashMap)this.extra;
        // The map passed in at construction is changed in place. Any other holder of that same map
        // also sees the IS_DELAYED entry after this call.
        map.put("IS_DELAYED", "true");
        AppStatisticUtils.getInstance().readNews(activity.context, activity, map);
    }
    
    @Override
    public void onDelete() {
        // Types 1 to 3 go to MCommentsActivity, MCommentsDetailActivity and
        // MediaNewsDetailActivity, and any other value goes to MediaVideoDetailActivity. Owner
        // must be that class and extra must be an MNewsCommentResponse, or a cast throws.
        switch (this.type) {
            case 1: {
                MCommentsActivity.deleteComment((MCommentsActivity)this.owner, (MNewsCommentResponse)this.extra);
                break;
            }
            case 2: {
                MCommentsDetailActivity.deleteComment((MCommentsDetailActivity)this.owner, (MNewsCommentResponse)this.extra);
                break;
            }
            case 3: {
                MediaNewsDetailActivity.deleteComment((MediaNewsDetailActivity)this.owner, (MNewsCommentResponse)this.extra);
                break;
            }
            default: {
                MediaVideoDetailActivity.deleteComment((MediaVideoDetailActivity)this.owner, (MNewsCommentResponse)this.extra);
                break;
            }
        }
    }
}
