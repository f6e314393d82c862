/*
 * Backs a vertical video screen that shows news or media content. Request methods pair each params
 * object with a logic class for detail loading, praise, collect and follow requests. onSuccess
 * routes each finished result to a view handler by matching the key against logic class names. The
 * news and media variants of praise and collect reach the same view handlers, handleAddPraise,
 * handleAddCollect and their cancel counterparts. The constructor registers the presenter on the
 * view, and errors are forwarded unchanged.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.news.AddCollectLogic;
import com.dravator.basic.dao.logic.news.CancelCollectLogic;
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic;
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic;
import com.dravator.basic.dao.logic.subscribe.DeletePaiPaiLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddCollectLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelCollectLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.RequestMediaContentDetailLogic;
import com.dravator.basic.dao.logic.uar.GetRelatedRecomListLogic;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.VerticalVideoWrapper;

public class VerticalVideoPresenter extends BasePresenter<VerticalVideoWrapper.View> implements VerticalVideoWrapper.Presenter {

    public VerticalVideoPresenter(Context context, VerticalVideoWrapper.View view) {
        super(context, view);
        // From construction on, the view holds a reference to this presenter; a null view throws
        // NullPointerException here.
        view.setPresenter(this);
    }

    @Override
    public final void getMediaContentDetail(MediaContentDetailParams params) {
        // The media content detail result comes back under RequestMediaContentDetailLogic and is
        // cast to MediaBean for handleMediaContentDetail.
        sendRequest(params, RequestMediaContentDetailLogic.class);
    }

    @Override
    public final void addNewsPraise(NewsAddPraiseParams params) {
        // News praise and media praise use different params types and logic classes, but both
        // results are cast to NewsPraiseBean.
        sendRequest(params, NewsAddPraiseLogic.class);
    }

    @Override
    public final void addPraise(AddPraiseParams params) {
        sendRequest(params, MediaAddPraiseLogic.class);
    }

    @Override
    public final void followMedia(FollowMediaParams params) {
        sendRequest(params, FollowMediaLogic.class);
    }

    @Override
    public final void cancelCollect(CancelCollectParams params) {
        // Cancels a news collect; cancelMediaCollect below is the media counterpart and takes
        // MediaAddCollectParams.
        sendRequest(params, CancelCollectLogic.class);
    }

    @Override
    public final void onSuccess(String key, BaseResponse result, Parcelable parcelable) {
        // Branches are tested top to bottom and the first match wins. Each branch casts result to
        // its handler's type, so a mismatched result type throws ClassCastException. Keys that
        // match nothing, and null keys, do nothing.
        if (RequestNewsDetailLogic.class.getName().equals(key)) {
            view.handleNewsDetailResult((NewsDetailResult) result);
        } else if (AddCollectLogic.class.getName().equals(key)) {
            view.handleAddCollect((NewsCollectBean) result);
        } else if (CancelCollectLogic.class.getName().equals(key)) {
            view.handleCancelCollect((NewsCollectBean) result);
        } else if (GetRelatedRecomListLogic.class.getName().equals(key)) {
            // related recommendations are not handled by this presenter
        } else if (NewsAddPraiseLogic.class.getName().equals(key)) {
            view.handleAddPraise((NewsPraiseBean) result);
        } else if (NewsCancelPraiseLogic.class.getName().equals(key)) {
            view.handleCancelPraise((NewsPraiseBean) result);
        } else if (TextUtils.equals(key, MediaDelPraiseLogic.class.getName())) {
            view.handleCancelPraise((NewsPraiseBean) result);
        } else if (TextUtils.equals(MediaAddPraiseLogic.class.getName(), key)) {
            view.handleAddPraise((NewsPraiseBean) result);
        }else if (TextUtils.equals(MediaAddCollectLogic.class.getName(), key)) {
            view.handleAddCollect((NewsCollectBean) result);
        }else if (TextUtils.equals(MediaDelCollectLogic.class.getName(), key)) {
            view.handleCancelCollect((NewsCollectBean) result);
        }else if (TextUtils.equals(RequestMediaContentDetailLogic.class.getName(), key)) {
            view.handleMediaContentDetail((MediaBean) result);
        }else if (TextUtils.equals(DeletePaiPaiLogic.class.getName(), key)) {
            view.handleDeletePai((CommonResponse) result);
        }
        else if (TextUtils.equals(FollowMediaLogic.class.getName(), key)) {
            // The follow result is paired with the parcelable cast to FollowMediaParams; a
            // parcelable of a different type throws ClassCastException.
            view.handleFollowMedia((CommonResponse) result, (FollowMediaParams) parcelable);
        }else if (MediaAddPraiseLogic.class.getName().equals(key)) {
            view.handleMediaAddPraise((NewsPraiseBean) result);
        }else if (MediaDelPraiseLogic.class.getName().equals(key)) {
            view.handleMediaDelPraise((NewsPraiseBean) result);
        }
    }

    @Override
    public final void handleError(boolean isLogicType, String requestKey, int errorCode, String errorData) {
        // Errors from every request kind arrive here unchanged, so the view receives requestKey to
        // tell the requests apart.
        view.handleError(isLogicType, requestKey, errorCode, errorData);
    }

    @Override
    public final void addMediaCollect(MediaAddCollectParams params) {
        sendRequest(params, MediaAddCollectLogic.class);
    }

    @Override
    public final void cancelNewsPraise(NewsAddPraiseParams params) {
        sendRequest(params, NewsCancelPraiseLogic.class);
    }

    @Override
    public final void addCollect(AddCollectParams params) {
        // Sends a news collect; its NewsCollectBean result reaches handleAddCollect.
        sendRequest(params,AddCollectLogic.class);
    }

    @Override
    public final void getNewsDetail(NewsDetailParams params) {
        sendRequest(params, RequestNewsDetailLogic.class);
    }


    @Override
    public final void cancelMediaCollect(MediaAddCollectParams params) {
        // Cancelling a media collect reuses MediaAddCollectParams; only the logic class,
        // MediaDelCollectLogic, differs from addMediaCollect.
        sendRequest(params, MediaDelCollectLogic.class);
    }

    @Override
    public final void cancelPraise(AddPraiseParams params) {
        // Cancelling a media praise reuses AddPraiseParams and sends MediaDelPraiseLogic; its
        // result goes to handleCancelPraise.
        sendRequest(params, MediaDelPraiseLogic.class);
    }
}
