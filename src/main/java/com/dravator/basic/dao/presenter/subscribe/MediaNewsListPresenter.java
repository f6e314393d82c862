/*
 * Presenter for a media news list screen. Five request methods each pass their parameters to
 * sendRequest with a different logic class: news by type, category or relative content, a live
 * list search, or a push URL. onSuccess matches responseClsName with TextUtils.equals. The three
 * news-list replies share NewsContentResult and the same null-list check, and only the push-URL
 * reply reads extra.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.subscribe.GetMediaNewsListByCategoryLogic;
import com.dravator.basic.dao.logic.subscribe.GetMediaNewsListByRelativeLogic;
import com.dravator.basic.dao.logic.subscribe.GetMediaNewsListByTypeLogic;
import com.dravator.basic.dao.logic.subscribe.RequestPushUrlLogic;
import com.dravator.basic.dao.logic.subscribe.SearchLiveTypeLogic;
import com.dravator.basic.dao.model.params.subscribe.GetContentListByCategoryParams;
import com.dravator.basic.dao.model.params.subscribe.GetContentListByRelativeParams;
import com.dravator.basic.dao.model.params.subscribe.GetContentListByTypeParams;
import com.dravator.basic.dao.model.params.subscribe.RequestPushUrlParams;
import com.dravator.basic.dao.model.params.subscribe.SearchLiveTypeParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.subscribe.GetPushUrlResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.MediaNewsListWrapper;

public class MediaNewsListPresenter extends BasePresenter<MediaNewsListWrapper.View> implements MediaNewsListWrapper.Presenter {

    public MediaNewsListPresenter(Context context, MediaNewsListWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void requestLiveList(SearchLiveTypeParams getContentListByTypeParams) {
        sendRequest(getContentListByTypeParams, SearchLiveTypeLogic.class);
    }

    @Override
    public final void requestContentListByRelative(GetContentListByRelativeParams parameters) {
        sendRequest(parameters, GetMediaNewsListByRelativeLogic.class);
    }


    @Override
    public final void requestContentListByCategory(GetContentListByCategoryParams parameters) {
        sendRequest(parameters, GetMediaNewsListByCategoryLogic.class);
    }


    @Override
    public final void requestPushUrl(RequestPushUrlParams parameters) {
        sendRequest(parameters, RequestPushUrlLogic.class);
    }

    @Override
    public final void onSuccess(String responseClsName, BaseResponse response, Parcelable extra) {

        // TextUtils.equals returns false when only one side is null, so a null responseClsName
        // matches no branch and nothing reaches the view.
        if (TextUtils.equals(GetMediaNewsListByTypeLogic.class.getName(), responseClsName)) {
            NewsContentResult result = (NewsContentResult) response;
            // A reply with a null list goes to view.handleError instead, with the response's
            // _success, _responseCode and _response in the useNewInterface, statusCode and
            // errorMsg slots. For example, a by-type reply whose list is null never reaches
            // handleMediaNewsList.
            if (result.getList() != null) {
                view.handleMediaNewsList((NewsContentResult) response);
            } else {
                view.handleError(response._success, responseClsName, response._responseCode, response._response);
            }

        } else if (TextUtils.equals(GetMediaNewsListByCategoryLogic.class.getName(), responseClsName)) {
            // This is the same check as the by-type branch. All three news-list sources feed the
            // one handleMediaNewsList callback, so the view cannot tell them apart by callback.
            NewsContentResult result = (NewsContentResult) response;
            if (result.getList() != null) {
                view.handleMediaNewsList((NewsContentResult) response);
            } else {
                view.handleError(response._success, responseClsName, response._responseCode, response._response);
            }
        } else if (TextUtils.equals(GetMediaNewsListByRelativeLogic.class.getName(), responseClsName)) {
            NewsContentResult result = (NewsContentResult) response;
            if (result.getList() != null) {
                view.handleMediaNewsList((NewsContentResult) response);
            } else {
                view.handleError(response._success, responseClsName, response._responseCode, response._response);
            }
        } else if (TextUtils.equals(RequestPushUrlLogic.class.getName(), responseClsName)) {
            // extra must be a RequestPushUrlParams or null; any other Parcelable throws
            // ClassCastException here.
            view.handlePushUrl((RequestPushUrlParams) extra,(GetPushUrlResult) response);
        } else if (TextUtils.equals(SearchLiveTypeLogic.class.getName(), responseClsName)) {
            // There is no null-list check here, so a live reply with a null list is handed to the
            // view as it is.
            view.handleLiveList((NewsContentResult) response);
        }

    }


    @Override
    public final void handleError(boolean useNewInterface, String responseClsName, int statusCode, String errorMsg) {
        // Reaches the same view.handleError as the null-list branches, so the view sees both kinds
        // of failure through one callback.
        view.handleError(useNewInterface, responseClsName, statusCode, errorMsg);
    }

    @Override
    public final void requestContentListByType(GetContentListByTypeParams getContentListByTypeParams) {
        // Pairs with the first branch of onSuccess, which matches GetMediaNewsListByTypeLogic.
        sendRequest(getContentListByTypeParams, GetMediaNewsListByTypeLogic.class);
    }

}
