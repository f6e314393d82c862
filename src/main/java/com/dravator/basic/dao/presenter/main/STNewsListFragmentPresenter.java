package com.dravator.basic.dao.presenter.main;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.params.live.DoAdvanceNewParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.services.NewsService;
import com.dravator.basic.dao.utils.RxUtils;
import com.dravator.basic.dao.wrapper.news.STNewsListFragmentWrapper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for the ST news list fragment. The fragment is kept because every request is composed
 * with RxUtils.bindUntilDestroy(view, fragment).
 */
public class STNewsListFragmentPresenter extends BasePresenter<STNewsListFragmentWrapper.View> implements STNewsListFragmentWrapper.Presenter {
    public final Fragment fragment;
    public STNewsListFragmentPresenter(Context context, STNewsListFragmentWrapper.View view, Fragment fragment) {
        super(context, view);
        this.fragment = fragment;
    }

    /**
     * Requests the recommended live list with an empty BaseParam. The observer changes result in
     * place, so the caller's list may gain a card item. The view is only told about result when
     * the request succeeds. An error leaves it waiting.
     */
    @Override
    public final void loadNewsResultPage(NewsContentResult result){
        BaseParam params=new BaseParam();
        RetrofitManager.getInstance().retrofit
                .create(NewsService.class)
                .getRecommendLiveList(params.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindUntilDestroy(view, fragment))
                .subscribe(new STNewsListFragmentPresenter$1(this, result));

    }

    /**
     * Position and type are not sent to the server. They are passed to the observer so
     * handleDoAdvance can find the row that was tapped.
     */
    @Override
    public final void loadNewsByIds(int position,final int type,String liveId) {
        DoAdvanceNewParams params = new DoAdvanceNewParams();
        params.setLiveId(liveId);
        params.setType(type);
        RetrofitManager.getInstance().retrofit
                .create(NewsService.class)
                .setBooking(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindUntilDestroy(view, fragment))
                .subscribe(new STNewsListFragmentPresenter$2(this, position, type));
    }

    /**
     * Errors from this presenter are dropped here.
     */
    @Override
    public final void handleError(boolean isNetError, String url, int errorCode, String msg) {

    }
}
