/*
 * Checks and submits a comment typed in the shot details screen. onSubmit checks, in order, that
 * the user is logged in, that a phone is bound and that the text is not empty. Only when all three
 * pass does it build the request from the fragment's shoot id and parent id and hand it to the
 * fragment's presenter.
 */
package com.dravator.basic.me.shot;

import android.text.TextUtils;
import android.view.View;

import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.core.adapter.NewsCommentListAdapter;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.core.widget.CommentView;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.model.params.shot.AddShotCommentParams;
import com.dravator.basic.me.R;

public final class ShotCommentSubmitListener implements NewsCommentListAdapter.OnReplyListener, CommentView.IClickListener {

    /**
     * Owning fragment, whose send view, ids, presenter and context are read on each submit.
     */
    public final ShotDetailsFragment fragment;

    public ShotCommentSubmitListener(ShotDetailsFragment shotDetailsFragment) {
        this.fragment = shotDetailsFragment;
    }

    @Override
    public void onSubmit(View view, String str) {
        ShotDetailsFragment shotDetailsFragment = this.fragment;
        if (UserCache.getInstance().isLogin()) {
            if (UserCache.getInstance().isBindPhone()) {
                if (TextUtils.isEmpty(str)) {
                    // The send button is enabled again so the user can retry after the empty-text
                    // prompt.
                    shotDetailsFragment.sendView.setEnabled(true);
                    HToast.show(shotDetailsFragment.getString(R.string.comment_empty_prompt));
                    return;
                }
                AddShotCommentParams addShotCommentParams = new AddShotCommentParams();
                addShotCommentParams.setShootId(shotDetailsFragment.shootId);
                addShotCommentParams.setContent(str);
                // The parent id is read from the fragment at submit time, so it reflects whatever
                // reply target the fragment holds then.
                addShotCommentParams.setPid(shotDetailsFragment.pid);
                shotDetailsFragment.presenter.submitComment(addShotCommentParams);
                return;
            }
            ARouterUtils.navigate(null, null, "/me/bindPhone");
            return;
        }
        ARouterUtils.openLogin(shotDetailsFragment.context, null, null);
    }
}
