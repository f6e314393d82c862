/*
 * Routes replies from three street requests to the view: the user's street list, the street group
 * list and cancelling a followed street. Each id is compared with a logic class name, and the
 * reply is cast to that request's response type. Both list replies end in showStreetList, and a
 * cancel reply ends in showStreetSelected. Errors are forwarded unchanged.
 */
package com.dravator.basic.dao.presenter.community;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.community.CancelFollowStreetLogic;
import com.dravator.basic.dao.logic.community.RequestMyStreetListLogic;
import com.dravator.basic.dao.logic.community.RequestStreetGroupListLogic;
import com.dravator.basic.dao.model.params.community.CancelFollowCommunityParams;
import com.dravator.basic.dao.model.response.community.StreetGroupListResponse;
import com.dravator.basic.dao.model.response.community.StreetListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.community.StreetSelectionWrapper;

public class StreetSelectionPresenter extends BasePresenter<StreetSelectionWrapper.View>
        implements StreetSelectionWrapper.Presenter {

    public StreetSelectionPresenter(Context context, StreetSelectionWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void onSuccess(String id, BaseResponse baseResponse, Parcelable parcelable) {
        if (RequestMyStreetListLogic.class.getName().equals(id)) {
            StreetListResponse response = (StreetListResponse) baseResponse;
            // The my-streets reply leads to showStreetList.
            view.showStreetList();

        } else if (RequestStreetGroupListLogic.class.getName().equals(id)) {
            // The group list reply ends in the same view call as the my-streets reply, so the view
            // gets no sign of which list arrived.
            StreetGroupListResponse response = (StreetGroupListResponse) baseResponse;
            view.showStreetList();

        } else if (CancelFollowStreetLogic.class.getName().equals(id)) {
            // Only this branch reads the parcelable argument, which it casts to
            // CancelFollowCommunityParams next to the CommonResponse reply. It then calls
            // showStreetSelected.
            CancelFollowCommunityParams params = (CancelFollowCommunityParams) parcelable;
            CommonResponse response = (CommonResponse) baseResponse;
            view.showStreetSelected();
        }
    }

    @Override
    public final void handleError(boolean useCache, String id, int errorCode, String errorString) {
        // Every failure from the three requests is forwarded as is, with no per-request handling.
        view.handleError(useCache, id, errorCode, errorString);
    }

}
