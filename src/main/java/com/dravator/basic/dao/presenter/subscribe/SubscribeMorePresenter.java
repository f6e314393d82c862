/*
 * Drives the more-subscriptions screen. Four request methods each pass their params to sendRequest
 * together with a logic class, and onSuccess picks the view callback by matching the tag against
 * those same class names. Follow and unfollow results also hand the originalData back as
 * FollowMediaParams, so the view receives those params alongside the response. Errors are
 * forwarded to the view unchanged.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.RequestGroupListByCodeLogic;
import com.dravator.basic.dao.logic.subscribe.RequestGroupMediaListByCodeLogic;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.GetGroupListByCodeParams;
import com.dravator.basic.dao.model.params.subscribe.MediaItemListParams;
import com.dravator.basic.dao.model.response.subscribe.MediaGroupListResult;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.SubscribeMoreWrapper;

public class SubscribeMorePresenter extends BasePresenter<SubscribeMoreWrapper.View> implements SubscribeMoreWrapper.Presenter {

    public SubscribeMorePresenter(Context context, SubscribeMoreWrapper.View view) {
        super(context, view);
    }

    /**
     * Group list requests go through RequestGroupListByCodeLogic. Their result returns in
     * onSuccess as a MediaGroupListResult for handleGroupListByCode.
     */
    @Override
    public final void getGroupListByCode(GetGroupListByCodeParams params) {
        sendRequest(params, RequestGroupListByCodeLogic.class);
    }

    /**
     * For follow and unfollow, originalData is cast to FollowMediaParams, the type addSubscribe
     * and delSubscribe pass to sendRequest, and is given to the view next to the CommonResponse.
     * An originalData of any other type makes the cast throw.
     */
    @Override
    public final void onSuccess(String tag, BaseResponse result, Parcelable originalData) {
        if(FollowMediaLogic.class.getName().equals(tag)){
            FollowMediaParams followMediaParams = (FollowMediaParams) originalData;
            view.handleAddSubscribe((CommonResponse) result, followMediaParams);
        }else if(DelFollowMediaLogic.class.getName().equals(tag)){
            FollowMediaParams followMediaParams = (FollowMediaParams) originalData;
            view.handleDelSubscribe((CommonResponse) result, followMediaParams);
        }else if(RequestGroupListByCodeLogic.class.getName().equals(tag)){
            view.handleGroupListByCode((MediaGroupListResult)result);
        }else if(RequestGroupMediaListByCodeLogic.class.getName().equals(tag)){
            view.handleGroupMediaListByCode((SubscribeRecommendListResult)result);
        }
    }

    @Override
    public final void handleError(boolean isError, String errorCode, int httpCode, String msg) {
        view.handleError(isError, errorCode, httpCode, msg);
    }

    /**
     * Media items are fetched through RequestGroupMediaListByCodeLogic, so their result comes back
     * as a SubscribeRecommendListResult via handleGroupMediaListByCode.
     */
    @Override
    public final void getMediaItemList(MediaItemListParams params) {
        sendRequest(params, RequestGroupMediaListByCodeLogic.class);
    }

    /**
     * Follow and unfollow share FollowMediaParams and differ only in the logic class. That class
     * is what lets onSuccess choose between handleAddSubscribe and handleDelSubscribe.
     */
    @Override
    public final void addSubscribe(FollowMediaParams followMediaParams) {
        sendRequest(followMediaParams, FollowMediaLogic.class);
    }

    @Override
    public final void delSubscribe(FollowMediaParams followMediaParams) {
        sendRequest(followMediaParams, DelFollowMediaLogic.class);
    }
}
