/*
 * Turns successful detail and comment responses for live playback into view calls by matching the
 * action string against logic class names, and hands every failure to the view.
 */
package com.dravator.basic.dao.presenter.txlive;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.txlive.GetCommentlLogic;
import com.dravator.basic.dao.logic.txlive.GetLiveDetailLogic;
import com.dravator.basic.dao.model.response.txlive.CommentListResponse;
import com.dravator.basic.dao.model.response.txlive.LiveDetailResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.PlayLiveBackWrapper;

public class PlayLiveBackPresenter extends BasePresenter<PlayLiveBackWrapper.View> implements PlayLiveBackWrapper.Presenter {
    public PlayLiveBackPresenter(Context context, PlayLiveBackWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void onSuccess(String action, BaseResponse response, Parcelable params) {
        // The cast on the next line relies on a GetLiveDetailLogic action arriving with a
        // LiveDetailResponse; any other response type would throw ClassCastException.
        if (GetLiveDetailLogic.class.getName().equalsIgnoreCase(action)) {
            LiveDetailResponse callback = (LiveDetailResponse) response;
            view.showPlayBackError();
            return;
        }
        // Reached only when the detail check failed; comments are matched in the same
        // case-insensitive way.
        if (GetCommentlLogic.class.getName().equalsIgnoreCase(action)) {
            CommentListResponse callback = (CommentListResponse) response;
            view.showPlayBackProgress();
            return;
        }
    }

    @Override
    public final void handleError(boolean isFailure, String action, int err_code, String err_msg) {
        view.handleError(isFailure, action, err_code, err_msg);
    }
}
