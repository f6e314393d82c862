package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.logic.news.RequestNewsListResultLogic;
import com.dravator.basic.dao.model.params.BaseListParam;
import com.dravator.basic.dao.model.response.main.LeaderChannelListResult;
import com.dravator.basic.dao.model.response.main.LeaderListResult;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.services.MainService;
import com.dravator.basic.dao.utils.RxUtils;
import com.dravator.basic.dao.wrapper.main.LeaderWrapper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * description 领导人列表
 */
public class LeaderListPresenter extends BasePresenter<LeaderWrapper.View> implements LeaderWrapper.Presenter {
    /**
     * constructor
     *
     * @param context context
     * @param view    view
     */
    public LeaderListPresenter(Context context, LeaderWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isMyUrl, String url, int code, String msg) {
        view.handleError(isMyUrl, url, code, msg);
    }

    @Override
    public void onSuccess(String tag, BaseResponse response, Parcelable extre) {
        // Only RequestNewsListResultLogic results are handled, and other tags are ignored. The
        // cast assumes that logic yields a NewsContentResult.
        if (RequestNewsListResultLogic.class.getName().equals(tag)) {
            view.handleNewsListResult((NewsContentResult) response);
        }
    }

    /**
     * Fetches the leader home channels only to read the first channel's id. LeaderListPresenter$1
     * parses it to an int and passes it to handleChannelType.
     */
    public void requestFirstLeaderChannel() {
        Observable<LeaderChannelListResult> observable = RetrofitManager.getInstance().retrofit.create(MainService.class).getLeaderHomeJson();
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(view))
                .subscribe(new LeaderListPresenter$1(this));
    }

    /**
     * page goes straight into pageNum, and channelId is sent as the "type" parameter. Results
     * reach handleLeaderList unfiltered.
     */
    public void requestLeaderList2(int page,int channelId){
        BaseListParam listParams = new BaseListParam();
        listParams.setPageNum(page);
        // The page size is fixed at 28. If pages are numbered from 1, page 3 covers items 57 to
        // 84.
        listParams.setPageSize(28);
        HashMap<String, String> map = listParams.getMap();
        // channelId is sent as a string, e.g. 5 becomes "5".
        map.put("type", channelId+"");
        Observable<LeaderListResult> observable = RetrofitManager.getInstance().retrofit.create(MainService.class)
                .requestLeaderList(map);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(view))
                .subscribe(new LeaderListPresenter$2(this));
    }



}
