/*
 * Step in a news-list chain that, when TV program extra info is enabled, fetches program news for
 * each program code found in the result and zips them back into it. One request is made per code.
 * All replies are first zipped together by ResultTransformer 11, and that combined value is then
 * zipped with the original result by ResultTransformer 12. Without the switch or without codes, or
 * if any request fails, the original result passes on unchanged.
 */
package com.dravator.basic.dao.presenter.main;

import android.text.TextUtils;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.AppConfigBoolean;
import com.dravator.basic.dao.AppConfigHas;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.services.RTFService;
import com.dravator.basic.dao.utils.SiteUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class NewsFragmentPresenterProgramNewsFunction implements Function<NewsContentResult, ObservableSource<? extends NewsContentResult>> {
    public final NewsFragmentPresenter presenter;

    public NewsFragmentPresenterProgramNewsFunction(NewsFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    public final ObservableSource<? extends NewsContentResult> apply(final NewsContentResult newsContentResult) throws Exception {
        boolean programNews = false;
        // An explicit isRequestTVProgramExtraInfo config decides on its own; the site check
        // applies only when that config is absent.
        if (AppConfigHas.hasAppConfig("isRequestTVProgramExtraInfo") ? AppConfigBoolean.getAppConfigBoolean("isRequestTVProgramExtraInfo") : SiteUtil.isSiteVariant32() || TextUtils.equals("4399a78804af48b285f25614750a77fe", "ee04b3f706a2ad94bc520eeb70108b14")) {
            programNews = true;
        }
        if (!programNews) {
            return Observable.just(newsContentResult);
        }
        List<String> programCode = this.presenter.getListProgramCode(newsContentResult);
        if (programCode.isEmpty()) {
            return Observable.just(newsContentResult);
        }
        List<Observable<NewsContentResult>> observableList = new ArrayList();
        for (String code : programCode) {
            BaseParam baseParam = new BaseParam();
            HashMap<String, String> hashMap = baseParam.getMap();
            hashMap.put("code", code);
            observableList.add(RetrofitManager.getInstance().getRetrofit().create(RTFService.class).getProgramNewsList(hashMap));
        }
        // zip needs every request to succeed, so a single failing code triggers onErrorReturn and
        // drops all program news for this result.
        return Observable.zip(Observable.just(newsContentResult), Observable.zip(observableList, new ResultTransformer(11)), new ResultTransformer(12)).onErrorReturn(new CapturedResultFunction(newsContentResult, 1));
    }
}
