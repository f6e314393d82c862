/*
 * Fetches news content for every channel of a loaded channel list in parallel and hands the
 * combined result to the presenter's view. onChannelLoaded builds one request per channel that has
 * a JSON path and zips the requests on the IO scheduler. It then calls handleChannelNewsList on
 * the main thread, either with a channel map and the results, or with (null, null) when there is
 * nothing to fetch or a request fails.
 */
package com.dravator.basic.dao.presenter.rtf;

import android.net.Uri;
import android.text.TextUtils;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.core.holder.HolderFunction;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.presenter.main.MainPresenterFunction;
import com.dravator.basic.dao.services.NewsService;
import com.dravator.basic.dao.utils.ChannelUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 频道新闻加载
 */
public final class ChannelNewsLoader implements ChannelUtil.OnChannelLoadedListener {

    /**
     * Owner whose view receives every outcome of onChannelLoaded.
     */
    public final RtfListPresenter presenter;

    public ChannelNewsLoader(RtfListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onChannelLoaded(ChannelListResult channelList) {
        List<ChannelBean> channelBeanList = channelList != null ? channelList.getList() : null;
        // A null result, a null list and an empty list all end here: no request is sent and the
        // view gets (null, null).
        if (channelBeanList == null || channelBeanList.isEmpty()) {
            if (null != presenter.view) {
                presenter.view.handleChannelNewsList(null, null);
            }
            return;
        }
        List<Observable<NewsContentResult>> observableList = new ArrayList<>();
        final HashMap<String, ChannelBean> channelMap = new HashMap<>();
        for (ChannelBean channelBean : channelBeanList) {
            String jsonPath = channelBean.getJsonPath();
            // Channels without a path get neither a request nor a map entry.
            if (TextUtils.isEmpty(jsonPath)) {
                continue;
            }
            // The encoding keeps ':', '.' and '/' literal, so a path a/b c.json is sent as
            // a/b%20c.json.
            Observable<NewsContentResult> observable = TextUtils.isEmpty(jsonPath) ? Observable.just(new NewsContentResult()) : RetrofitManager.getInstance().retrofit
                    .create(NewsService.class)
                    .requestNewsContentAsync(Uri.encode(jsonPath, ":./"))
                    .map(new MainPresenterFunction(6));
            observableList.add(observable);
            // Keyed by id, so a repeated id keeps only the later bean while both requests stay
            // queued, and the map can hold fewer entries than the result list.
            channelMap.put(channelBean.getId(), channelBean);
        }
        // If every channel lacked a path, nothing is sent and the view gets (null, null), as for
        // an empty channel list.
        if (!observableList.isEmpty()) {
            // zip emits once, after every request has answered; one failed request fails the whole
            // zip and sends the view (null, null) through onError.
            Observable.zip(observableList, new HolderFunction(23))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<NewsContentResult>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(List<NewsContentResult> newsContentResultList) {
                            presenter.view.handleChannelNewsList(channelMap, newsContentResultList);
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            presenter.view.handleChannelNewsList(null, null);
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } else if (null != presenter.view) {
            presenter.view.handleChannelNewsList(null, null);
        }
    }
}
