/*
 * Handles replies to following a street and to listing a group's streets. onSuccess compares the
 * id with AddFollowStreetLogic's and RequestGroupStreetListLogic's class names. A follow reply,
 * cast with its FollowCommunityParams parcelable, calls showStreets. A group list reply is passed
 * to the view as a StreetListResponse. Errors are forwarded unchanged.
 */
package com.dravator.basic.dao.presenter.community;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.community.AddFollowStreetLogic;
import com.dravator.basic.dao.logic.community.RequestGroupStreetListLogic;
import com.dravator.basic.dao.model.params.community.FollowCommunityParams;
import com.dravator.basic.dao.model.response.community.StreetListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.community.StreetsWrapper;

public class StreetsPresenter extends BasePresenter<StreetsWrapper.View>
        implements StreetsWrapper.Presenter {

    public StreetsPresenter(Context context, StreetsWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void onSuccess(String id, BaseResponse baseResponse, Parcelable parcelable) {
        // For a follow reply, both the parcelable and the CommonResponse are cast, and then the
        // view just shows the streets.
        if (AddFollowStreetLogic.class.getName().equals(id)) {
            FollowCommunityParams params = (FollowCommunityParams) parcelable;
            CommonResponse response = (CommonResponse) baseResponse;
            view.showStreets();
        } else if (RequestGroupStreetListLogic.class.getName().equals(id)) {
            // Unlike the follow branch, this one hands the typed response to the view, which reads
            // the street list from it.
            StreetListResponse response = (StreetListResponse) baseResponse;
            view.handleGroupStreetList(response);
        }
    }

    @Override
    public final void handleError(boolean useCache, String id, int errorCode, String errorString) {
        view.handleError(useCache, id, errorCode, errorString);
    }
}
