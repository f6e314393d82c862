/*
 * Step in a news-list chain that looks up live status for items linking to the new live platform.
 * It collects the items flagged as new-live links that carry a live id, sends all their ids in one
 * request, and maps the reply back onto the original result with InnerListClickAndLiveMapper. When
 * there is nothing to look up, or the request fails, the original result passes on unchanged.
 */
package com.dravator.basic.dao.presenter.main;

import android.text.TextUtils;

import androidx.media3.exoplayer.analytics.InnerListClickAndLiveMapper;

import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.newlive.NewLivePlatformRetrofitManager;
import com.dravator.basic.dao.services.NewsService;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class NewsFragmentPresenterNewLiveStatusFunction implements Function<NewsContentResult, ObservableSource<? extends NewsContentResult>> {
    public final NewsFragmentPresenter presenter;

    public NewsFragmentPresenterNewLiveStatusFunction(NewsFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    public final ObservableSource<? extends NewsContentResult> apply(final NewsContentResult newsContentResult) throws Exception {
        List<NewsItemBean> dataList = this.presenter.getListNewsItemBeanForNewLive(newsContentResult);
        if (dataList == null || dataList.isEmpty()) {
            return Observable.just(newsContentResult);
        }
        List<NewsItemBean> newLiveList = new ArrayList();
        List<String> listLiveId = new ArrayList();
        for (NewsItemBean newsItemBean : dataList) {
            // An item needs both the new-live flag and a non-empty live id. newLiveList and
            // listLiveId are filled together, so position i in one matches position i in the
            // other.
            if (newsItemBean.isNewLiveLink() && !TextUtils.isEmpty(newsItemBean.getArticleBean().getLiveId())) {
                newLiveList.add(newsItemBean);
                listLiveId.add(newsItemBean.getArticleBean().getLiveId());
            }
        }
        if (listLiveId.isEmpty()) {
            return Observable.just(newsContentResult);
        }
        BaseParam baseParam = new BaseParam();
        HashMap<String, String> hashMap = baseParam.getMap();
        // The ids are joined with commas into one parameter, e.g. ids a1 and b2 become
        // liveIds=a1,b2.
        hashMap.put("liveIds", TextUtils.join(",", listLiveId));
        return NewLivePlatformRetrofitManager.getInstance().getRetrofit().create(NewsService.class).getLiveListByIds(hashMap).map(new InnerListClickAndLiveMapper(28, newLiveList, newsContentResult)).onErrorReturn(new CapturedResultFunction(newsContentResult, 1));
    }
}
