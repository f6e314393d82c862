/*
 * Relays the results of media searches, style card loads and follow/unfollow requests to a search
 * view, choosing the handler by comparing the result key with each logic class's name. Keys that
 * match nothing are ignored, and every error is passed to the view unchanged.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.RequestStyleCardMediaLogic;
import com.dravator.basic.dao.logic.subscribe.SearchMediaItemLogic;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.SubscribeSearchKeywordWrapper;

public class SubscribeSearchKeywordPresenter extends BasePresenter<SubscribeSearchKeywordWrapper.View> implements SubscribeSearchKeywordWrapper.Presenter {

    public SubscribeSearchKeywordPresenter(Context context, SubscribeSearchKeywordWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void onSuccess(String key, BaseResponse result, Parcelable parcelable) {
        // For follow and unfollow, the parcelable is cast to FollowMediaParams and passed along
        // with the result, so the view gets those params next to the response; any other
        // parcelable type throws ClassCastException.
        if (FollowMediaLogic.class.getName().equals(key)) {
            view.handleAddSubscribe((CommonResponse) result, (FollowMediaParams) parcelable);
        } else if (DelFollowMediaLogic.class.getName().equals(key)) {
            view.handleDelSubscribe((CommonResponse) result, (FollowMediaParams) parcelable);
        } else if (SearchMediaItemLogic.class.getName().equals(key)) {
            view.handleMediaList((SubscribeRecommendListResult) result);
        }else if (RequestStyleCardMediaLogic.class.getName().equals(key)) {
            view.handleStyleCardMediaResult((NewsContentResult) result);
        }
    }

    @Override
    public final void handleError(boolean isLogicType, String requestKey, int errorCode, String errorData) {
        // Codes are not translated here: isLogicType, requestKey, errorCode and errorData reach
        // the view exactly as received.
        view.handleError(isLogicType, requestKey, errorCode, errorData);
    }
}
