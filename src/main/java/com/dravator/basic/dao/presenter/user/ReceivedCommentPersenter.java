/*
 * Collects received comments from three sources. News and media comment lists arrive through
 * onSuccess, keyed by the logic's class name. Strait-circle reply comments are fetched directly
 * with Retrofit in loadReplyComments. Every result and error is handed to the view, and each
 * source has its own handler.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.R;
import com.dravator.basic.dao.logic.user.MediaReceivedCommentLogic;
import com.dravator.basic.dao.logic.user.NewsReceivedCommentLogic;
import com.dravator.basic.dao.model.params.user.MyCommentsParams;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.strait.CommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MediaCommentListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.services.StraitCircleService;
import com.dravator.basic.dao.utils.RxUtils;
import com.dravator.basic.dao.wrapper.user.ReceivedCommentWrapper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ReceivedCommentPersenter extends BasePresenter<ReceivedCommentWrapper.View>
        implements ReceivedCommentWrapper.Presenter{
    public ReceivedCommentPersenter(Context context, ReceivedCommentWrapper.View view) {
        super(context, view);
    }

    @Override
    public void onSuccess(String flag, BaseResponse result, Parcelable id){
        // A null or unknown flag matches neither branch, and the result is dropped.
        if(NewsReceivedCommentLogic.class.getName().equals(flag)){
            view.handleReceivedCommentList((CommentListResult)result);
            return;
        }
        if(MediaReceivedCommentLogic.class.getName().equals(flag)){
            view.handleMediaReceivedCommentList((MediaCommentListResponse)result);
        }
    }

    @Override
    public void handleError(boolean logicFailed, String flag, int statusCode, String errorMessage){
        view.handleError(logicFailed,flag,statusCode,errorMessage);
    }

    /**
     * The params' map becomes the query. The call runs on the io scheduler and the observer runs
     * on the main thread, so view handlers may touch the UI. Unlike loadPushMessages, this method
     * attaches no doFinally step, so no loading indicator is hidden here.
     */
    public void loadReplyComments(MyCommentsParams params) {
        RetrofitManager.getInstance().retrofit.create(StraitCircleService.class).getReplyCommentList(params.getMap())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(view))
                .subscribe(new Observer<CommentListResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(CommentListResponse response) {
                        // A response that arrives but reports failure keeps the server's status
                        // and msg. By contrast, onError below reports status 0 with the generic
                        // network error string.
                        if (response.isSuccess()) {
                            view.handleStraitCircleCommentListResult(response);
                        } else {
                            view.handleError(false, null, response.status, response.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.handleError(false, null, 0, context.getString(R.string.network_request_error));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
