/*
 * Drives the my-pai list screen. Request methods hand typed params and a logic class to the
 * inherited sendRequest, and onLogicResponse later receives each result tagged with that logic's
 * class name and routes it to the matching view callback after its own status checks. Own-pai
 * results are rebuilt as generic news items so own and all-pai lists reach the view through the
 * same handlePaiList call. Deletion skips that path, calling the record service directly through
 * RxJava and reporting with toasts.
 */
package com.dravator.basic.dao.presenter.alrecord;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.MResponse;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.dao.logic.record.GetMyPaipaiListLogic;
import com.dravator.basic.dao.logic.subscribe.CanPaiPaiMediaLogic;
import com.dravator.basic.dao.logic.subscribe.ObtainAllPaiLogic;
import com.dravator.basic.dao.logic.subscribe.RegisterMediaLogic;
import com.dravator.basic.dao.logic.user.UserInfoLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.params.alrecord.GetMyPaipaiParams;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.params.subscribe.ObtainAllPaiParams;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.subscribe.PaiResult;
import com.dravator.basic.dao.model.response.subscribe.CanPaiPaiResponse;
import com.dravator.basic.dao.model.response.subscribe.MediaIdCreateResponse;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.services.RecordService;
import com.dravator.basic.dao.utils.RxUtils;
import com.dravator.basic.dao.wrapper.alrecord.PaiListWrapper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的拍拍列表
 */
public class PaiListPresenter extends BasePresenter<PaiListWrapper.View> implements PaiListWrapper.Presenter {
    public PaiListPresenter(Context context, PaiListWrapper.View view) {
        super(context, view);
    }

    /**
     * The result returns through onLogicResponse under UserInfoLogic's class name, where the
     * request's us value is copied onto the bean.
     */
    @Override
    public void getUserInfo(UserInfoParams params) {
        sendRequest(params, UserInfoLogic.class);
    }

    @Override
    public void getMyPaipai(GetMyPaipaiParams params) {
        sendRequest(params, GetMyPaipaiListLogic.class);
    }

    @Override
    public void obtainAllPai(ObtainAllPaiParams params) {
        sendRequest(params, ObtainAllPaiLogic.class);
    }

    /**
     * Matches className exactly with TextUtils.equals, which also tolerates null, against each
     * logic's fully qualified name; names matching no branch are ignored.
     */
    @Override
    public void onLogicResponse(String className, MResponse response, Parcelable req) {
        if (TextUtils.equals(CanPaiPaiMediaLogic.class.getName(), className)) {
            // A response that is not a BaseResponse is dropped with no callback. Status 200 and
            // 203 both count as success, so 203 still reaches handleCanPaipai; any other status
            // reports msg as the error text.
            if (response instanceof BaseResponse) {
                BaseResponse mResponse = (BaseResponse) response;
                if (mResponse.status == 200 || mResponse.status == 203) {
                    view.handleCanPaipai((CanPaiPaiResponse) mResponse);
                } else {
                    view.handleError(mResponse._success, className, mResponse._responseCode, mResponse.msg);
                }
            }
        } else if (TextUtils.equals(GetMyPaipaiListLogic.class.getName(), className)) {
            PaiResult mResponse = (PaiResult) response;
            // Success needs the _success flag, status 200 and a non-null list; an empty list
            // passes and yields an empty result. Failures report the raw _response text.
            if (mResponse._success && mResponse.status == 200 && mResponse.getList() != null) {
                // each pai becomes a list item (content type 13) carrying its media bean
                List<NewsItemBean> items = new ArrayList<>();
                for (MediaBean mediaBean : mResponse.getList()) {
                    NewsItemBean item = new NewsItemBean();
                    item.setMediaBean(mediaBean);
                    item.setContentType(13);
                    items.add(item);
                }
                // A fresh NewsContentResult with only the list set lets handlePaiList take own-pai
                // results the same way as the all-pai results below.
                NewsContentResult result = new NewsContentResult();
                result.setList(items);
                view.handlePaiList(result);
            } else {
                view.handleError(mResponse._success, className, response._responseCode, response._response);
            }
        } else if (TextUtils.equals(ObtainAllPaiLogic.class.getName(), className)) {
            NewsContentResult mResponse = (NewsContentResult) response;
            // Same three checks as the own-pai branch, but the result goes to the view as
            // received.
            if (mResponse._success && mResponse.status == 200 && mResponse.getList() != null) {
                view.handlePaiList(mResponse);
            } else {
                view.handleError(mResponse._success, className, response._responseCode, response._response);
            }
        } else if (TextUtils.equals(RegisterMediaLogic.class.getName(), className)) {
            MediaIdCreateResponse mResponse = (MediaIdCreateResponse) response;
            // Only status decides this branch: 200 goes to handleRegisterMediaId, anything else to
            // the error handler with _success and _response.
            if (mResponse.status == 200) {
                view.handleRegisterMediaId(mResponse);
            } else {
                view.handleError(mResponse._success, className, mResponse._responseCode, mResponse._response);
            }
        } else if (TextUtils.equals(UserInfoLogic.class.getName(), className)) {
            UserInfoParams reqs = (UserInfoParams) req;
            UserInfoBean response1 = (UserInfoBean) response;
            // With request params present, their us value is set on the bean before the view sees
            // it; with null params the bean goes on as returned. This branch makes no status
            // check.
            if (reqs != null) {
                response1.setUs(reqs.us);
            }
            view.handleUserInfo(response1);
        }
    }

    /**
     * The answer is handled in the CanPaiPaiMediaLogic branch of onLogicResponse, where 203 is
     * accepted alongside 200.
     */
    @Override
    public void checkCanPaipai(CommonParams params) {
        sendRequest(params, CanPaiPaiMediaLogic.class);
    }

    @Override
    public void registerMediaId(CommonParams params) {
        sendRequest(params, RegisterMediaLogic.class);
    }

    @Override
    public void handleError(boolean serverError, String className, int responseCode, String error) {
        view.handleError(serverError, className, responseCode, error);
    }

    @Override
    public void delMyPaipai(String ids) {
        // Null or empty ids return at once, with no request and no toast.
        if (TextUtils.isEmpty(ids)) return;
        BaseParam baseParam = new BaseParam();
        HashMap<String, String> map = baseParam.getMap();
        // ids travels as one string entry in BaseParam's map, next to any entries that map already
        // holds.
        map.put("ids", ids);
        // The request runs on the Schedulers.io() scheduler, results are observed on the main thread, and
        // the stream is bound to the context.
        RetrofitManager.getInstance().retrofit.create(RecordService.class)
                .deleteMyPaiPai(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToContext(context))
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Success needs a non-null body whose isSuccess() is true; the view is
                        // null-checked before its callback because the reply arrives later on the
                        // main thread, while the toasts need no view.
                        if (baseResponse != null && baseResponse.isSuccess()) {
                            HToast.show("删除成功！");
                            if (view != null)
                                view.handleDelMyPaiPai();
                        } else
                            HToast.show("删除失败！");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing failures show the same failure toast and skip the
                        // view callback.
                        HToast.show("删除失败！");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
