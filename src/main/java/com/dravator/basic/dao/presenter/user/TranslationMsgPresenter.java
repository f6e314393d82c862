/*
 * Requests the translation message list through Retrofit and reports the outcome to the view. The
 * call runs on the io scheduler and the observer runs on the main thread. A non-null list goes to
 * handleTranslationMsgList, and every other outcome becomes a view error.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.R;
import com.dravator.basic.dao.model.params.user.UserPhoneListParams;
import com.dravator.basic.dao.model.response.user.TranslationMsgListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.services.UserService;
import com.dravator.basic.dao.utils.RxUtils;
import com.dravator.basic.dao.wrapper.user.TranslationMsgWrapper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class TranslationMsgPresenter extends BasePresenter<TranslationMsgWrapper.View>
        implements TranslationMsgWrapper.Presenter{
    public TranslationMsgPresenter(Context context, TranslationMsgWrapper.View view) {
        super(context, view);
    }

    /**
     * The query is the map built by the given params. No loading indicator is cleared here,
     * because no doFinally step is attached.
     */
    public void loadMessages(UserPhoneListParams queryParams) {
        RetrofitManager.getInstance().retrofit.create(UserService.class).getMessageList(queryParams.getMap())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(view))
                .subscribe(new Observer<TranslationMsgListResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(TranslationMsgListResponse response) {
                        // Only a successful response with a non-null list returns early. A success
                        // with a null list falls through and is reported as an error, using the
                        // response's own status and msg.
                        if (response.isSuccess()) {
                            if (response.getList() != null) {
                                view.handleTranslationMsgList(response.getList());
                                return;
                            }
                        }
                        view.handleError(false, null, response.status, response.msg);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Any throwable from the request or stream is reported with status 0 and
                        // the localized network error string.
                        view.handleError(false, null, 0, context.getString(R.string.network_request_error));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void handleError(boolean logicFailed, String flag, int statusCode, String errorMessage) {
    }

    @Override
    public void bindLogicService() {
    }

    @Override
    public void onDestroy() {
    }
}
