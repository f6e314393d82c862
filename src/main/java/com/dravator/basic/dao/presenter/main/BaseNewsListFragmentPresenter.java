/*
 * Turns like, bookmark and follow actions from a news list screen into requests and routes their
 * results back to the view. Most actions go through the inherited sendRequest with a logic class.
 * Their results come back through onSuccess, which picks the view callback by comparing requestId
 * with that class's name. Three paths skip sendRequest and call Retrofit directly: news praise of
 * type 501, following a user and unfollowing a user. Each of these subscribes a static observer
 * that holds the presenter and the request data, runs on the Android main thread and checks the
 * view for null before using it. The two user-follow observers also write to the local attention
 * table.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.db.entities.AttentionData;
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
import com.dravator.basic.dao.model.response.news.NewsNRRPraiseData;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.services.NewsService;
import com.dravator.basic.dao.services.SubscribeService;
import com.dravator.basic.dao.utils.RxUtils;
import com.dravator.basic.dao.wrapper.main.BaseNewsListFragmentWrapper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Generic over the view type so subclasses can use a wider View interface. Every action method
 * here is final, so onSuccess is the only public method a subclass can override.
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
        // Takes the same AddPraiseParams type as addPraise; only the logic class makes this a
        // cancel, and onSuccess answers it with handleCancelPraise instead of handleAddPraise.
        sendRequest(delPraiseParams, MediaDelPraiseLogic.class);
    }

    @Override
    public final void addNewsPraise(NewsAddPraiseParams newsAddPraiseParams) {
        // Type 501 bypasses sendRequest, so its result reaches showNewsPraiseResult through
        // NewsPraiseObserver and never reaches onSuccess or handleAddPraise. Any other type goes
        // through NewsAddPraiseLogic and ends in handleAddPraise.
        if (newsAddPraiseParams.getType() == 501) {
            // The request map comes from getMap() of the params. The observer keeps the params
            // object so it can report the item id on both success and failure.
            RetrofitManager.getInstance().retrofit.create(NewsService.class).addPraiseByUser(newsAddPraiseParams.getMap())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxUtils.bindContextLifecycle(context))
                    .subscribe(new NewsPraiseObserver(this, newsAddPraiseParams));
        } else {
            sendRequest(newsAddPraiseParams, NewsAddPraiseLogic.class);
        }
    }

    @Override
    public final void cancelNewsPraise(NewsAddPraiseParams newsAddPraiseParams) {
        // Cancelling has no 501 branch, so every type goes through NewsCancelPraiseLogic and
        // onSuccess, even when the matching add used the direct path.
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
        // Media bookmarks share result handlers with news bookmarks in onSuccess: both end in
        // handleAddCollect, and both cancels end in handleCancelCollect.
        sendRequest(collectParams, MediaAddCollectLogic.class);
    }

    @Override
    public final void cancelMediaCollect(MediaAddCollectParams cancelCollectParams) {
        sendRequest(cancelCollectParams, MediaDelCollectLogic.class);
    }

    @Override
    public final void followMedia(FollowMediaParams followMediaParams) {
        // onSuccess casts requestData to FollowMediaParams when handing this result to
        // handleAddSubscribe, and unfollowMedia's result to handleDelSubscribe.
        sendRequest(followMediaParams, FollowMediaLogic.class);
    }

    @Override
    public final void unfollowMedia(FollowMediaParams followMediaParams) {
        sendRequest(followMediaParams, DelFollowMediaLogic.class);
    }

    @Override
    public void onSuccess(String requestId, BaseResponse response, Parcelable requestData) {
        // requestId is compared with each logic class's fully qualified name, and an id matching
        // no branch is ignored without a view call. Each cast assumes the response type for that
        // logic, so a response of another type throws ClassCastException here.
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
     * Sends cancelAttentionUserSync for a single target user id. On success, UnfollowUserObserver deletes the local
     * attention record and calls handleFollowUserChanged. Failures are only logged.
     */
    @Override
    public final void unfollowUser(String targetUserId) {
        // One user per call: the single id goes into setTargetUserIds, and the observer keeps that
        // same id to delete the matching local record.
        FollowUserParams params = new FollowUserParams();
        params.setTargetUserIds(targetUserId);
        RetrofitManager.getInstance().retrofit.create(SubscribeService.class)
                .cancelAttentionUserSync(params.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindContextLifecycle(context))
                .subscribe(new UnfollowUserObserver(this, targetUserId));
    }

    /**
     * Sends attentionUserSync for a single target user id. On success, FollowUserObserver stores the local
     * attention record and calls handleFollowUserChanged. Failures are only logged.
     */
    @Override
    public final void followUser(String targetUserId) {
        // Same steps as unfollowUser, but with attentionUserSync and FollowUserObserver; the
        // observer keeps the id so it can write the local record with it.
        FollowUserParams params = new FollowUserParams();
        params.setTargetUserIds(targetUserId);
        RetrofitManager.getInstance().retrofit.create(SubscribeService.class)
                .attentionUserSync(params.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindContextLifecycle(context))
                .subscribe(new FollowUserObserver(this, targetUserId));
    }

    /**
     * Result handler for followUser. It is static and so has no implicit outer instance, which is
     * why it holds the presenter and the target id in its own fields.
     */
    static class FollowUserObserver
            implements Observer<CommonResponse> {
        public final BaseNewsListFragmentPresenter presenter;
        public final String targetUserId;

        public FollowUserObserver(BaseNewsListFragmentPresenter presenter, String targetUserId) {
            this.presenter = presenter;
            this.targetUserId = targetUserId;
        }

        /**
         * The Disposable is not stored, so this observer cannot cancel the request itself.
         */
        public void onSubscribe(Disposable disposable) {
        }

        /**
         * The response contents are not read; reaching onNext is treated as success.
         */
        public void onNext(CommonResponse response) {
            // The write runs before the view check, so the local record is kept even when the view is
            // gone. UnfollowUserObserver deletes with the same type 5.
            AppDataBase.getDatabase(this.presenter.context).getAttentionDao().attention(new AttentionData(5, this.targetUserId));
            if (this.presenter.view != null) {
                ((BaseNewsListFragmentWrapper.View) this.presenter.view).handleFollowUserChanged();
            }
        }

        /**
         * On error no local write happens and the view is not told.
         */
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        public void onComplete() {
        }
    }

    /**
     * Mirror of FollowUserObserver for unfollowUser, differing only in the DAO call it makes.
     */
    static class UnfollowUserObserver
            implements Observer<CommonResponse> {
        public final BaseNewsListFragmentPresenter presenter;
        public final String targetUserId;

        public UnfollowUserObserver(BaseNewsListFragmentPresenter presenter, String targetUserId) {
            this.presenter = presenter;
            this.targetUserId = targetUserId;
        }

        public void onSubscribe(Disposable disposable) {
        }

        /**
         * As in FollowUserObserver, the response contents are not read; reaching onNext is treated
         * as success.
         */
        public void onNext(CommonResponse response) {
            // The delete runs before the view check, so it happens even when the view is gone. The
            // type must match the 5 used by FollowUserObserver, or the record is not removed.
            AppDataBase.getDatabase(this.presenter.context).getAttentionDao().cancelAttention(new AttentionData(5, this.targetUserId));
            if (this.presenter.view != null) {
                ((BaseNewsListFragmentWrapper.View) this.presenter.view).handleFollowUserChanged();
            }
        }

        /**
         * On error the local record is kept and the view is not told.
         */
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        public void onComplete() {
        }
    }

    /**
     * Result handler for the type-501 praise path. It reports the params id on both outcomes so
     * the view can find the item.
     */
    static class NewsPraiseObserver
            implements Observer<NewsNRRPraiseData> {
        public final BaseNewsListFragmentPresenter presenter;
        public final NewsAddPraiseParams params;

        public NewsPraiseObserver(BaseNewsListFragmentPresenter presenter, NewsAddPraiseParams params) {
            this.presenter = presenter;
            this.params = params;
        }

        public void onSubscribe(Disposable disposable) {
        }

        public void onNext(NewsNRRPraiseData praiseData) {
            // If the view is already null, a late response is dropped.
            if (this.presenter.view != null) {
                ((BaseNewsListFragmentWrapper.View) this.presenter.view).showNewsPraiseResult(praiseData, this.params.getId());
            }
        }

        /**
         * On failure the view gets a null result with the same id, so showNewsPraiseResult must
         * accept null as a failed praise.
         */
        public void onError(Throwable e) {
            if (this.presenter.view != null) {
                ((BaseNewsListFragmentWrapper.View) this.presenter.view).showNewsPraiseResult(null, this.params.getId());
            }
        }

        public void onComplete() {
        }
    }
}
