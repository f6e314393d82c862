package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.logic.news.AddCollectLogic;
import com.dravator.basic.dao.logic.news.CancelCollectLogic;
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddCollectLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelCollectLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelPraiseLogic;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.FollowUserParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.services.NewsService;
import com.dravator.basic.dao.services.SubscribeService;
import com.dravator.basic.dao.utils.RxUtils;
import com.dravator.basic.dao.wrapper.main.BaseNewsListFragmentWrapper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter shared by news list fragments. Praise, collect and follow actions go through
 * sendRequest, and their results come back to onSuccess keyed by the logic class used for the
 * request.
 */
public class BaseNewsListFragmentPresenter<T extends BaseNewsListFragmentWrapper.View>
        extends BasePresenter<T> implements BaseNewsListFragmentWrapper.Presenter {

    public BaseNewsListFragmentPresenter(Context context, T view) {
        super(context, view);
    }

    @Override
    public final void addPraise(AddPraiseParams addPraiseParams) {
        sendRequest(addPraiseParams, MediaAddPraiseLogic.class);
    }

    @Override
    public final void cancelPraise(AddPraiseParams delPraiseParams) {
        sendRequest(delPraiseParams, MediaDelPraiseLogic.class);
    }

    /**
     * Type 501 calls NewsService.addPraiseByUser directly and reports through
     * showNewsPraiseResult, never through onSuccess. Every other type goes through
     * NewsAddPraiseLogic and ends in handleAddPraise.
     */
    @Override
    public final void addNewsPraise(NewsAddPraiseParams newsAddPraiseParams) {
        if (newsAddPraiseParams.getType() == 501) {
            // This request is bound to the context lifecycle, not the view, so it is disposed with
            // the context rather than when the view detaches.
            RetrofitManager.getInstance().retrofit.create(NewsService.class).addPraiseByUser(newsAddPraiseParams.getMap())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxUtils.bindContextLifecycle(context))
                    .subscribe(new BaseNewsListFragmentPresenter$3(this, newsAddPraiseParams));
        } else {
            sendRequest(newsAddPraiseParams, NewsAddPraiseLogic.class);
        }
    }

    @Override
    public final void cancelNewsPraise(NewsAddPraiseParams newsAddPraiseParams) {
        sendRequest(newsAddPraiseParams, NewsCancelPraiseLogic.class);
    }

    @Override
    public final void addCollect(AddCollectParams collectParams) {
        sendRequest(collectParams, AddCollectLogic.class);
    }

    @Override
    public final void cancelCollect(CancelCollectParams cancelCollectParams) {
        sendRequest(cancelCollectParams, CancelCollectLogic.class);
    }

    @Override
    public final void addMediaCollect(MediaAddCollectParams collectParams) {
        sendRequest(collectParams, MediaAddCollectLogic.class);
    }

    @Override
    public final void cancelMediaCollect(MediaAddCollectParams cancelCollectParams) {
        sendRequest(cancelCollectParams, MediaDelCollectLogic.class);
    }

    @Override
    public final void followMedia(FollowMediaParams followMediaParams) {
        sendRequest(followMediaParams, FollowMediaLogic.class);
    }

    @Override
    public final void unfollowMedia(FollowMediaParams followMediaParams) {
        sendRequest(followMediaParams, DelFollowMediaLogic.class);
    }

    /**
     * requestId is the full name of the logic class given to sendRequest, so each branch compares
     * against getName(). An id that matches no branch is ignored. Each cast assumes that logic
     * class yields that response type; any other type throws ClassCastException.
     */
    @Override
    public void onSuccess(String requestId, BaseResponse response, Parcelable requestData) {
        if (FollowMediaLogic.class.getName().equals(requestId)) {
            view.handleAddSubscribe((CommonResponse) response, (FollowMediaParams) requestData);
        } else if (DelFollowMediaLogic.class.getName().equals(requestId)) {
            view.handleDelSubscribe((CommonResponse) response, (FollowMediaParams) requestData);
        } else if (MediaAddPraiseLogic.class.getName().equals(requestId) || NewsAddPraiseLogic.class.getName().equals(requestId)) {
            NewsPraiseBean newsPraiseBean = (NewsPraiseBean) response;
            view.handleAddPraise(newsPraiseBean);
        } else if (MediaDelPraiseLogic.class.getName().equals(requestId) || NewsCancelPraiseLogic.class.getName().equals(requestId)) {
            view.handleCancelPraise((NewsPraiseBean) response);
        } else if (MediaAddCollectLogic.class.getName().equals(requestId) || AddCollectLogic.class.getName().equals(requestId)) {
            view.handleAddCollect((NewsCollectBean) response);
        } else if (MediaDelCollectLogic.class.getName().equals(requestId) || CancelCollectLogic.class.getName().equals(requestId)) {
            view.handleCancelCollect((NewsCollectBean) response);
        }
    }

    @Override
    public final void handleError(boolean showNetworkError, String errorTag, int errorCode, String errorMsg) {
        view.handleError(showNetworkError, errorTag, errorCode, errorMsg);
    }

    /**
     * Sends cancelAttentionUserSync for a single target user id. On success, $2 deletes the local
     * attention record and calls onNewsListEmpty. Failures are only logged.
     */
    @Override
    public final void loadNewsList(String targetUserId) {
        FollowUserParams params = new FollowUserParams();
        params.setTargetUserIds(targetUserId);
        RetrofitManager.getInstance().retrofit.create(SubscribeService.class)
                .cancelAttentionUserSync(params.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindContextLifecycle(context))
                .subscribe(new BaseNewsListFragmentPresenter$2(this, targetUserId));
    }

    /**
     * Sends attentionUserSync for a single target user id. On success, $1 stores the local
     * attention record and calls onNewsListEmpty. Failures are only logged.
     */
    @Override
    public final void getNewsDetail(String targetUserId) {
        FollowUserParams params = new FollowUserParams();
        params.setTargetUserIds(targetUserId);
        RetrofitManager.getInstance().retrofit.create(SubscribeService.class)
                .attentionUserSync(params.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindContextLifecycle(context))
                .subscribe(new BaseNewsListFragmentPresenter$1(this, targetUserId));
    }
}
