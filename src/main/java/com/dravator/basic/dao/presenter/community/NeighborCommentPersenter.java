/*
 * Reports the result of a neighbour comment request to the view. A successful reply whose id
 * matches NeighborCommentLogic's class name calls showCommentSubmitted. A failure of that same
 * request calls showNeighborComments instead of the generic error handler. Errors from any other
 * request are forwarded unchanged.
 */
package com.dravator.basic.dao.presenter.community;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.community.NeighborCommentLogic;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.community.NeighborCommentWrapper;

public class NeighborCommentPersenter extends BasePresenter<NeighborCommentWrapper.View>
        implements NeighborCommentWrapper.Presenter {

    public NeighborCommentPersenter(Context context, NeighborCommentWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void onSuccess(String id, BaseResponse resp, Parcelable paramBean) {
        // The reply body is not read, because a matching id alone is enough to show that the
        // comment was submitted.
        if (TextUtils.equals(id, NeighborCommentLogic.class.getName())) {

            if (view != null) {
                view.showCommentSubmitted();
            }
        }
    }

    @Override
    public final void handleError(boolean useCache, String id, int errorCode, String errorStr) {
        // For this request, the return sends the failure only to showNeighborComments and skips
        // the generic error handler.
        if (TextUtils.equals(id, NeighborCommentLogic.class.getName())) {
            this.view.showNeighborComments();
            return;
        }
        view.handleError(useCache, id, errorCode, errorStr);

    }
}
