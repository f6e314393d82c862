/*
 * Turns follow and unfollow results into MediaFollowEvent posts on the default EventBus, with 1
 * for a follow and 0 for an unfollow, and shows errors as a toast. It is built with a null view
 * and calls no view, so outcomes reach listeners only through the event bus or the toast.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.model.events.MediaFollowEvent;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;
import com.dravator.basic.dao.wrapper.main.SubRecommendWrapper;

import org.greenrobot.eventbus.EventBus;

public class SubRecommendPresenter extends BasePresenter<IBaseView> implements SubRecommendWrapper.Presenter {

    public SubRecommendPresenter(Context context) {
        super(context, null);
    }

    @Override
    public final void onSuccess(String strLogicName, BaseResponse data, Parcelable requestData) {
        // The request data is cast before the logic name is checked, so each success delivered
        // here must carry FollowMediaParams. Its media id goes into the event.
        FollowMediaParams followMediaParams = (FollowMediaParams) requestData;
        if (FollowMediaLogic.class.getName().equals(strLogicName)) {
            EventBus.getDefault().post(new MediaFollowEvent(followMediaParams.getMediaId(), 1));
        } else if (DelFollowMediaLogic.class.getName().equals(strLogicName)) {
            EventBus.getDefault().post(new MediaFollowEvent(followMediaParams.getMediaId(), 0));
        }
    }

    @Override
    public final void handleError(boolean showDialog, String strLogicName, int errorCode, String errorMsg) {
        // Only errorMsg is shown; showDialog, the logic name and the error code are not used.
        HToast.show(errorMsg);
    }
}
