/*
 * Fetches comment lists for a CommentListWrapper.View by two routes. loadCommentList calls the
 * StraitCircleService endpoint directly through the shared Retrofit instance and RxJava. Replies
 * to the RequestMyCommentListLogic and MMCommentListLogic requests arrive through onSuccess and
 * are matched by logic class name. Every failure, from either route, ends in view.handleError.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.R;
import com.dravator.basic.dao.logic.subscribe.MMCommentListLogic;
import com.dravator.basic.dao.logic.user.RequestMyCommentListLogic;
import com.dravator.basic.dao.model.params.user.MyCommentsParams;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.strait.CommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MyMediaComment;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.services.StraitCircleService;
import com.dravator.basic.dao.utils.RxUtils;
import com.dravator.basic.dao.wrapper.user.CommentListWrapper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CommentListPresenter extends BasePresenter<CommentListWrapper.View>
        implements CommentListWrapper.Presenter {

    public CommentListPresenter(Context context, CommentListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void onSuccess(String requestId, BaseResponse result, Parcelable p2) {
        if (RequestMyCommentListLogic.class.getName().equals(requestId)) {
            this.view.handleCommentListResult((CommentListResult) result);
        } else if (MMCommentListLogic.class.getName().equals(requestId)) {
            this.view.handleMediaCommentListResult((MyMediaComment) result);
        }

    }

    public void loadCommentList(MyCommentsParams params) {
        // The request map comes from params.getMap(). The call runs on the io scheduler and its
        // callbacks on the Android main thread, so the view methods below are invoked on the UI
        // thread.
        RetrofitManager.getInstance().retrofit.create(StraitCircleService.class)
                .getAllCommentList(params.getMap()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(view))
                .subscribe(new Observer<CommentListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommentListResponse t) {
                        // A reply that arrived but reports failure becomes an error with its own
                        // status and message, no tip flag and no logic name.
                        boolean isSuc = t.isSuccess();
                        if (isSuc) {
                            view.handleStraitCircleCommentListResult(t);
                        } else {
                            view.handleError(false, null, t.status, t.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error signalled by the stream carries no server status, so 0 is
                        // passed together with a localized network error text.
                        view.handleError(false, null, 0,
                                context.getString(R.string.network_request_error));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void handleError(boolean heardTip, String logicName, int status, String errorMsg) {
        // Errors from the logic-based requests are forwarded unchanged.
        view.handleError(heardTip, logicName, status, errorMsg);
    }
}
