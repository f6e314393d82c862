/*
 * Drives a leader list through two network calls plus a news path. requestFirstLeaderChannel
 * fetches the leader home channels and turns the first channel's id into an int for
 * view.handleChannelType. requestLeaderList2 takes a channelId, sends it as the type parameter and
 * hands the page of leaders to view.handleLeaderList. Both streams run on the io scheduler,
 * deliver on the main thread and are bound to the view through RxUtils.bindToView. News list
 * results arrive separately through onSuccess, matched by the RequestNewsListResultLogic tag.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.R;
import com.dravator.basic.dao.logic.news.RequestNewsListResultLogic;
import com.dravator.basic.dao.model.params.BaseListParam;
import com.dravator.basic.dao.model.response.main.LeaderChannelBean;
import com.dravator.basic.dao.model.response.main.LeaderChannelListResult;
import com.dravator.basic.dao.model.response.main.LeaderListResult;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.services.MainService;
import com.dravator.basic.dao.utils.RxUtils;
import com.dravator.basic.dao.wrapper.main.LeaderWrapper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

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
        // Forwards the error to the view unchanged.
        view.handleError(isMyUrl, url, code, msg);
    }

    @Override
    public void onSuccess(String tag, BaseResponse response, Parcelable extre) {
        // Other tags are ignored; a matching response is cast to NewsContentResult, so the logic
        // must deliver that type.
        if (RequestNewsListResultLogic.class.getName().equals(tag)) {
            view.handleNewsListResult((NewsContentResult) response);
        }
    }

    /**
     * Fetches the leader home channels only to read the first channel's id. FirstLeaderChannelObserver
     * parses it to an int and passes it to handleChannelType.
     */
    public void requestFirstLeaderChannel() {
        Observable<LeaderChannelListResult> observable = RetrofitManager.getInstance().retrofit.create(MainService.class).getLeaderHomeJson();
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(view))
                .subscribe(new FirstLeaderChannelObserver(this));
    }

    /**
     * Builds the query from BaseListParam with a fixed page size of 28 and adds the channel as the
     * type entry; for page 2 and channel 5 the map holds page number 2, page size 28 and type "5".
     * The page is passed as given, with no range check.
     */
    public void requestLeaderList2(int page,int channelId){
        BaseListParam listParams = new BaseListParam();
        listParams.setPageNum(page);
        listParams.setPageSize(28);
        HashMap<String, String> map = listParams.getMap();
        // channelId+"" turns the int into its decimal string, since the map holds only strings.
        map.put("type", channelId+"");
        Observable<LeaderListResult> observable = RetrofitManager.getInstance().retrofit.create(MainService.class)
                .requestLeaderList(map);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(view))
                .subscribe(new LeaderListObserver(this));
    }

    /**
     * Shares its name with LeaderHomePresenter's observer, but it reduces the result to one int
     * instead of forwarding it.
     */
    static class FirstLeaderChannelObserver implements Observer<LeaderChannelListResult> {
        public final LeaderListPresenter presenter;

        public FirstLeaderChannelObserver(final LeaderListPresenter presenter) {
            this.presenter = presenter;
        }

        /**
         * onSubscribe
         *
         * @param d Disposable
         */
        @Override
        public void onSubscribe(Disposable d) {

        }

        /**
         * onNext
         *
         * @param result result
         */
        @Override
        public void onNext(LeaderChannelListResult result) {
            List<LeaderChannelBean> list = result.getList();
            // A null or empty list is reported with the shared network error message, and
            // handleChannelType is not called.
            if (list ==null || list.size() ==0){
                this.presenter.view.handleError(false, null, 0, this.presenter.context.getString(R.string.network_request_error));
                return;
            }
            // Only the first channel is used; the rest are ignored.
            String id = list.get(0).getId();
            // A null or non-numeric id makes parseInt throw, the trace is printed and type stays
            // 0, so the view gets 0; an id of "12" gives 12.
            int type = 0;
            try {
                type = Integer.parseInt(id);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.presenter.view.handleChannelType(type);
        }

        /**
         * onError
         *
         * @param e e
         */
        @Override
        public void onError(Throwable e) {
            // Errors carry isMyUrl false, a null url, code 0 and the network_request_error string,
            // not the throwable's message.
            this.presenter.view.handleError(false, null, 0, this.presenter.context.getString(R.string.network_request_error));
        }

        /**
         * onComplete
         */
        @Override
        public void onComplete() {

        }
    }

    static class LeaderListObserver implements Observer<LeaderListResult> {
        public final LeaderListPresenter presenter;

        public LeaderListObserver(final LeaderListPresenter presenter) {
            this.presenter = presenter;
        }

        /**
         * onSubscribe
         *
         * @param d Disposable
         */
        @Override
        public void onSubscribe(Disposable d) {

        }

        /**
         * onNext
         *
         * @param result result
         */
        @Override
        public void onNext(LeaderListResult result) {
            // The leader list result goes to the view with no null or success check.
            this.presenter.view.handleLeaderList(result);
        }

        /**
         * onError
         *
         * @param e e
         */
        @Override
        public void onError(Throwable e) {
            // Same error mapping as FirstLeaderChannelObserver.
            this.presenter.view.handleError(false, null, 0, this.presenter.context.getString(R.string.network_request_error));
        }

        /**
         * onComplete
         */
        @Override
        public void onComplete() {

        }
    }
}
