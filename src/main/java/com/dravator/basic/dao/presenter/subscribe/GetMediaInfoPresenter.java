/*
 * Turns the results of four media requests into view callbacks, telling them apart by the logic
 * class name passed as the tag. Media lookups yield a MediaBean, and follow or unfollow yields a
 * CommonResponse. Failures go to the view's handleError. The channel list is loaded separately
 * through ChannelUtil with a callback, not through the tag dispatch.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.BaseResponse2;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.base.MResponse;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.GetMediaInfoByCodeLogic;
import com.dravator.basic.dao.logic.subscribe.GetMediaInfoLogic;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.ChannelUtil;
import com.dravator.basic.dao.wrapper.subscribe.GetMediaInfoWarpper;

public class GetMediaInfoPresenter extends BasePresenter<GetMediaInfoWarpper.View> implements GetMediaInfoWarpper.Presenter {

    public GetMediaInfoPresenter(Context context, GetMediaInfoWarpper.View view) {
        super(context, view);
    }

    /**
     * Responses of the BaseResponse2 kind are ignored by this presenter.
     */
    @Override
    public final void onSuccessResponse2(String tag, BaseResponse2 response) {

    }

    /**
     * Each branch checks _success before casting, so a failed response never reaches a typed view
     * callback.
     */
    @Override
    public final void onLogicResponse(String tag, MResponse mResponse, Parcelable parcelable) {
        if (TextUtils.equals(tag, GetMediaInfoLogic.class.getName())) {
            // For the id lookup, only a BaseResponse is handled; any other MResponse with this tag
            // produces no callback at all.
            if (mResponse instanceof BaseResponse) {
                BaseResponse baseResponse = (BaseResponse) mResponse;
                if (baseResponse._success) {
                    int status = baseResponse.status;
                    if (status == 601) {//其他站点的媒体
                        MediaBean mediaBean = (MediaBean) baseResponse;
                        view.handleOtherSiteMedia(mediaBean);
                    } else if (status == 200) {
                        MediaBean mediaBean = (MediaBean) baseResponse;
                        view.handleMediaInfo(mediaBean);
                    } else {
                        // A successful transport with any other status, for example 404, is
                        // reported as an error carrying the tag, response code and raw response
                        // text.
                        view.handleError(false, tag, baseResponse._responseCode, baseResponse._response);
                    }
                } else {
                    view.handleError(false, tag, baseResponse._responseCode, baseResponse._response);
                }
            }
        } else if (TextUtils.equals(tag, GetMediaInfoByCodeLogic.class.getName())) {
            // The by-code lookup checks only _success and never looks at status, so a 601 answer
            // here still goes to handleMediaInfo.
            if (mResponse._success) {
                MediaBean mediaBean = (MediaBean) mResponse;
                view.handleMediaInfo(mediaBean);
            } else {
                view.handleError(false, tag, mResponse._responseCode, mResponse._response);
            }
        } else if (TextUtils.equals(tag, FollowMediaLogic.class.getName())) {
            // Follow and unfollow differ only in the view method they call.
            if (mResponse._success) {
                CommonResponse commonResponse = (CommonResponse) mResponse;
                view.handleAddSubscribe(commonResponse);
            } else {
                view.handleError(false, tag, mResponse._responseCode, mResponse._response);
            }
        } else if (TextUtils.equals(tag, DelFollowMediaLogic.class.getName())) {
            if (mResponse._success) {
                CommonResponse commonResponse = (CommonResponse) mResponse;
                view.handleDelSubscribe(commonResponse);
            } else {
                view.handleError(false, tag, mResponse._responseCode, mResponse._response);
            }
        }
    }

    public final void loadChannelList(ChannelListParams params) {
        // The result arrives later through the callback, and it is delivered only when view is
        // non-null at that moment.
        ChannelUtil.loadChannelList(context, params, result -> {
            if (view != null) {
                view.handleChannelListByCode(result);
            }
        });
    }

    @Override
    public final void handleError(boolean isError, String msg, int responseCode, String tag) {
        // Errors from the base presenter are forwarded unchanged.
        view.handleError(isError,msg,responseCode,tag);
    }
}
