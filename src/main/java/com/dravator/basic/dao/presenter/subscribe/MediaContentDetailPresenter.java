/*
 * Presenter for a media content detail screen. Each request method hands its parameter object to
 * the inherited sendRequest along with a logic class. onSuccess later routes the reply by
 * comparing responseClsName with the names of those logic classes, and casts the response to the
 * type the matching view callback takes. Praise and collect each have an add and a delete request,
 * and each pair shares one parameter type. Errors reach the view unchanged through handleError.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.news.GetArticlesTxtInfoLogic;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddCollectLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelCollectLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.RequestMediaContentDetailLogic;
import com.dravator.basic.dao.model.params.news.GetArticlesTxtInfoParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.MediaContentDetailWrapper;

public class MediaContentDetailPresenter extends BasePresenter<MediaContentDetailWrapper.View> implements MediaContentDetailWrapper.Presenter {
    /**
     * Passes context and view to BasePresenter, which supplies the view field and the sendRequest
     * method used below.
     */
    public MediaContentDetailPresenter(Context context, MediaContentDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void requestArticlesTxtInfo(GetArticlesTxtInfoParams getArticlesTxtInfoParams) {
        sendRequest(getArticlesTxtInfoParams, GetArticlesTxtInfoLogic.class);
    }

    @Override
    public final void requestContentDetail(MediaContentDetailParams parameters) {
        sendRequest(parameters, RequestMediaContentDetailLogic.class);
    }

    @Override
    public final void requestAddMediaCollect(MediaAddCollectParams parameters) {
        sendRequest(parameters, MediaAddCollectLogic.class);
    }

    @Override
    public final void requestAddPraise(AddPraiseParams parameters) {
        sendRequest(parameters, MediaAddPraiseLogic.class);
    }

    @Override
    public final void onSuccess(String responseClsName, BaseResponse response, Parcelable extra) {
        // Calling equals on the class name rather than on responseClsName means a null name
        // matches no branch instead of throwing. A name that matches none of the eight branches is
        // ignored, and extra is never read in this class.
        if (GetArticlesTxtInfoLogic.class.getName().equals(responseClsName)) {
            view.handleArticlesTxtInfo((GetArticlesTxtInfoResponse) response);
        } else if (RequestMediaContentDetailLogic.class.getName().equals(responseClsName)) {
            view.handleContentDetail((MediaBean) response);
        } else if (MediaAddPraiseLogic.class.getName().equals(responseClsName)) {
            // Each cast assumes the named logic yields that response type; a mismatched object
            // would throw ClassCastException here rather than reach the view.
            NewsPraiseBean newsPraiseBean = (NewsPraiseBean) response;
            view.handleAddPraise(newsPraiseBean);
        } else if (MediaDelPraiseLogic.class.getName().equals(responseClsName)) {
            view.handleDelPraise((NewsPraiseBean) response);
        } else if (MediaAddCollectLogic.class.getName().equals(responseClsName)) {
            view.handleAddCollect((NewsCollectBean) response);
        } else if (MediaDelCollectLogic.class.getName().equals(responseClsName)) {
            view.handleDelCollect((NewsCollectBean) response);
        }else if (FollowMediaLogic.class.getName().equals(responseClsName)) {
            // Follow and unfollow results both arrive as a plain CommonResponse rather than a
            // dedicated bean.
            view.handleFollowMedia((CommonResponse) response);
        }else if (DelFollowMediaLogic.class.getName().equals(responseClsName)) {
            view.handleDelMedia((CommonResponse) response);
        }
    }

    @Override
    public final void requestDelMediaCollect(MediaAddCollectParams parameters) {
        // Deleting a collect takes MediaAddCollectParams, the same type as adding one, so a
        // parameter object built for the add request can be sent to undo it.
        sendRequest(parameters, MediaDelCollectLogic.class);
    }
    @Override
    public final void requestDelPraise(AddPraiseParams parameters) {
        sendRequest(parameters, MediaDelPraiseLogic.class);
    }

    @Override
    public final void handleError(boolean useNewInterface, String responseClsName, int statusCode, String errorMsg) {
        // Forwards all four arguments untouched, so the view has to tell failing requests apart by
        // responseClsName.
        view.handleError(useNewInterface, responseClsName, statusCode, errorMsg);
    }


}
