/*
 * Passes the follow-media list result from the base presenter's callbacks to its view. A success
 * whose tag is the full class name of RequestFollowMediaLogic is cast to
 * SubscribeRecommendListResult and handed over. Errors are forwarded unchanged.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.subscribe.RequestFollowMediaLogic;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.FollowMediaListWrapper;

public class FollowMediaListPresenter extends BasePresenter<FollowMediaListWrapper.View> implements FollowMediaListWrapper.Presenter {

    public FollowMediaListPresenter(Context context, FollowMediaListWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void onSuccess(String tag, BaseResponse response, Parcelable parcelable) {
        // Success responses from any other logic class carry a different tag and are dropped.
        if (RequestFollowMediaLogic.class.getName().equals(tag)) {
            view.handleFollowMediaList((SubscribeRecommendListResult) response);
        }
    }

    @Override
    public final void handleError(boolean isError, String msg, int responseCode, String tag) {
        // Arguments keep their order, so the view sees exactly what the base presenter reported.
        view.handleError(isError,msg,responseCode,tag);
    }
}
