/*
 * Serves a subscription recommendation screen. The view calls request methods, and each one hands
 * a logic class, with params where given, to the base presenter. Results come back through
 * onSuccess, which picks a view handler by comparing the result key with that logic class's name.
 * Channel lists take a separate path through ChannelUtil with their own callback. Errors from any
 * request go straight to the view's handleError unchanged.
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
import com.dravator.basic.dao.logic.subscribe.RequestRecommendListLogic;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.subscribe.GetGroupListByCodeParams;
import com.dravator.basic.dao.model.params.subscribe.MediaItemListParams;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.subscribe.MediaGroupListResult;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.ChannelUtil;
import com.dravator.basic.dao.wrapper.subscribe.SubscribeRecommendListWrapper;

public class SubscribeRecommendListPresenter extends BasePresenter<SubscribeRecommendListWrapper.View> implements SubscribeRecommendListWrapper.Presenter {

    public SubscribeRecommendListPresenter(Context context, SubscribeRecommendListWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void loadRecommendList() {
        // The recommendation list needs no params, so only the logic class is sent; its result
        // reaches handleRecommendListResult in onSuccess.
        sendEmptyRequest(RequestRecommendListLogic.class);
    }

    @Override
    public final void getChannelList(ChannelListParams params) {
        // Channel lists bypass onSuccess: ChannelUtil delivers the result to this listener, which
        // forwards it to handleChannelListByCode.
        ChannelUtil.loadChannelList(context, params, new ChannelUtil.OnChannelLoadedListener() {
            @Override
            public void onChannelLoaded(ChannelListResult result) {
                // If the view is null when the listener fires, the loaded channel result is
                // dropped.
                if (view != null) {
                    view.handleChannelListByCode(result);
                }
            }
        });
    }

    @Override
    public final void onSuccess(String key, BaseResponse result, Parcelable parcelable) {
        // Each branch casts result to the type its handler expects, so a result of another type
        // under that key throws ClassCastException. Keys that match no branch, including null, are
        // ignored.
        if (RequestRecommendListLogic.class.getName().equals(key)) {
            view.handleRecommendListResult((SubscribeRecommendListResult) result);
        } else if (FollowMediaLogic.class.getName().equals(key)) {
            view.handleAddSubscribe((CommonResponse) result);
        } else if (DelFollowMediaLogic.class.getName().equals(key)) {
            view.handleDelSubscribe((CommonResponse) result);
        } else if (RequestGroupMediaListByCodeLogic.class.getName().equals(key)) {
            // Group media list results share the SubscribeRecommendListResult type with the
            // recommend list but go to a separate handler.
            view.handleGroupMediaListByCode((SubscribeRecommendListResult) result);
        } else if (RequestGroupListByCodeLogic.class.getName().equals(key)) {
            view.handleGroupListByCode((MediaGroupListResult) result);
        }
    }

    @Override
    public final void getMediaItemList(MediaItemListParams params) {
        sendRequest(params, RequestGroupMediaListByCodeLogic.class);
    }

    @Override
    public final void getGroupListByCode(GetGroupListByCodeParams params) {
        sendRequest(params, RequestGroupListByCodeLogic.class);
    }

    @Override
    public final void handleError(boolean isLogicType, String requestKey, int errorCode, String errorData) {
        view.handleError(isLogicType, requestKey, errorCode, errorData);
    }

}
