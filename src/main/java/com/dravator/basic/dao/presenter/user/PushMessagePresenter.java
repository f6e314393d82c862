/*
 * Loads one page of push messages directly through Retrofit instead of through logic callbacks.
 * The request runs on the io scheduler and results come back on the main thread, where success
 * lists or server errors go to the view. A shared ActionTask hides the loading indicator once the
 * stream ends.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.R;
import com.dravator.basic.dao.model.params.BaseListParam;
import com.dravator.basic.dao.model.response.user.PushMessageResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.services.UserService;
import com.dravator.basic.dao.utils.RxUtils;
import com.dravator.basic.dao.wrapper.user.PushMessageWrapper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class PushMessagePresenter extends BasePresenter<PushMessageWrapper.View>
        implements PushMessageWrapper.Presenter{
    public PushMessagePresenter(Context context, PushMessageWrapper.View view) {
        super(context, view);
    }

    /**
     * The page size is fixed at 20, so pageNum picks which page of 20 to request. flatType is sent
     * as "1" together with the paging fields.
     */
    public void loadPushMessages(int pageNum) {
        BaseListParam mParam = new BaseListParam();
        mParam.setPageNum(pageNum);
        mParam.setPageSize(20);
        HashMap<String, String> options = mParam.getMap();
        options.put("flatType", "1");
        // doFinally runs ActionTask kind 0 after success, error or disposal, so hideLoading is
        // called on every path.
        RetrofitManager.getInstance().retrofit.create(UserService.class).getPushList(options)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(view))
                .doFinally(new ActionTask(0, this))
                .subscribe(new Observer<PushMessageResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(PushMessageResponse response) {
                        if (response.isSuccess()) {
                            view.showPushMessageList(response.getList(), response.isNoMoreData());
                        } else {
                            view.handleError(false, null, response.status, response.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Transport failures carry status 0 and a localized network error string.
                        // Server-side failures instead keep the response's own status and msg.
                        view.handleError(false, null, 0, context.getString(R.string.network_request_error));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Errors from loadPushMessages reach the view directly from the observer, not through this
     * method.
     */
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
