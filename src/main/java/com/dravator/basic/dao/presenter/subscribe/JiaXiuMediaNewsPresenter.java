/*
 * Drives a media page that shows its news and follow state, calling SubscribeService through
 * Retrofit and RxJava directly instead of going through tagged logic classes. Each request runs on
 * the io scheduler, delivers on the Android main thread and is composed with
 * RxUtils.bindToView(view). Follow and unfollow first update the media-follow table in the local
 * AppDataBase and then notify the view. Only the news requests report failures.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.utils.AppStatisticUtils;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MediaNewsByCodeParam;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.user.MediaFollowData;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.presenter.main.ResultTransformer;
import com.dravator.basic.dao.services.SubscribeService;
import com.dravator.basic.dao.utils.RxUtils;
import com.dravator.basic.dao.wrapper.subscribe.JiaXiuMediaNewsWrapper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class JiaXiuMediaNewsPresenter extends BasePresenter<JiaXiuMediaNewsWrapper.View> implements JiaXiuMediaNewsWrapper.Presenter {

    public JiaXiuMediaNewsPresenter(Context context, JiaXiuMediaNewsWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void requestDelSubscribe(String mediaId) {
        FollowMediaParams params = new FollowMediaParams();
        params.setMediaId(mediaId);
        RetrofitManager.getInstance().retrofit.create(SubscribeService.class)
                .delMedia(params.getMap()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.<CommonResponse>bindToView(view))
                .subscribe(new Observer<CommonResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonResponse response) {
                        if (response != null && response.isSuccess()) {
                            // The local follow record is removed before handleDelSubscribe, so the
                            // view already sees the media as unfollowed when it reads local state.
                            AppDataBase.getDatabase(context).getMediaFollowDao().cancelFollow(mediaId);
                            view.handleDelSubscribe(mediaId);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public final void requestNewsList(int pageNum, String code) {
        MediaNewsByCodeParam param = new MediaNewsByCodeParam();
        param.setCode(code);
        param.pageNum = pageNum;
        RetrofitManager.getInstance().retrofit.create(SubscribeService.class)
                .requestAttentionNewsList(param.getMap()).subscribeOn(Schedulers.io())
                .map(new ResultTransformer(6))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.<NewsContentResult>bindToView(view))
                .subscribe(new Observer<NewsContentResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NewsContentResult result) {
                        // An unsuccessful or null result is sent as handleNewsList(null), so the
                        // view must accept a null list.
                        if (result != null && result.isSuccess()) {
                            view.handleNewsList(result.getList());
                        } else {
                            view.handleNewsList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any thrown error reaches the view only as handleError(false, "", 0, ""),
                        // with no message or code.
                        view.handleError(false, "", 0, "");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public final void requestAddSubscribe(String mediaId) {
        FollowMediaParams params = new FollowMediaParams();
        params.setMediaId(mediaId);
        RetrofitManager.getInstance().retrofit.create(SubscribeService.class)
                .followMedia(params.getMap()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.<CommonResponse>bindToView(view))
                .subscribe(new Observer<CommonResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonResponse response) {
                        if (response != null && response.isSuccess()) {
                            AppDataBase.getDatabase(context).getMediaFollowDao().follow(new MediaFollowData(mediaId));
                            view.handleAddSubscribe(mediaId);
                            // The statistic map has a single "id" entry holding the media id taken
                            // from the request params.
                            HashMap<String, String> params1 = new HashMap<>();
                            params1.put("id", params.getMediaId());
                            AppStatisticUtils.getInstance().mediaFollow(params1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public final void requestMoreNewsList(int pageNum, String code) {
        MediaNewsByCodeParam param = new MediaNewsByCodeParam();
        param.setCode(code);
        param.pageNum = pageNum;
        RetrofitManager.getInstance().retrofit.create(SubscribeService.class)
                .requestMediaNewsByCode(param.getMap()).subscribeOn(Schedulers.io())
                .map(new ResultTransformer(6))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.<NewsContentResult>bindToView(view))
                .subscribe(new Observer<NewsContentResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NewsContentResult result) {
                        if (result != null && result.isSuccess()) {
                            // Both news requests report through handleNewsList, so the callback
                            // itself does not say which request produced the list.
                            view.handleNewsList(result.getList());
                        } else {
                            view.handleNewsList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.handleError(false, "", 0, "");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public final void handleError(boolean isError, String msg, int responseCode, String tag) {

    }

}
