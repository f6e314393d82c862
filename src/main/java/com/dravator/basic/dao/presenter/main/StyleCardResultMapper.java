/*
 * Loads a style-card list, and parses and caches its raw response. Mode 0 turns request params
 * into either a fresh cached result or one of three network calls. Each call's body is mapped by a
 * new mapper with mode 1 to 3, which parses it, stamps save time and version, and saves it under
 * the params the mapper holds.
 */
package com.dravator.basic.dao.presenter.main;

import android.text.TextUtils;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.params.news.NewsStyleCardParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.services.NewsService;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.dao.utils.ParseNewsUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

// === Style Card Parsing ===
    public final class StyleCardResultMapper implements Function {

        public final int mode; // 0 = load from cache or network, 1..3 = parse and cache a network response

        public final NewsFragmentPresenter presenter;
        public final NewsStyleCardParams params;

        public StyleCardResultMapper(NewsFragmentPresenter presenter, NewsStyleCardParams params, int mode) {
            this.mode = mode;
            this.presenter = presenter;
            this.params = params;
        }

        @Override
        public final Object apply(Object o) {
            switch (mode) {
                case 0: {
                    // A request version of 0 never reuses the cache, whatever the cached version.
                    // Example: with version 5 on both sides and a save 30 s old, the cached cards
                    // come back when the cache time is at least 30000 ms.
                    NewsStyleCardParams requestParams = (NewsStyleCardParams) o;
                    NewsContentResult cachedResult = presenter.localDataManager.getStyleCards(requestParams);
                    // Reuse the cached cards while they are fresh and the version matches
                    if (cachedResult != null
                            && System.currentTimeMillis() - cachedResult.getSaveTime() <= ConfigUtils.getStyleCardCacheTime()
                            && requestParams.getVersion() == cachedResult.getVersion()
                            && requestParams.getVersion() != 0L) {
                        return Observable.just(cachedResult);
                    }
                    // Source priority is a JSON path first; then an empty site code uses the plain
                    // list call; otherwise the share call. Modes 1 to 3 parse the body the same
                    // way.
                    String styleCardJsonPath = requestParams.getStyleCardJsonPath();
                    if (!TextUtils.isEmpty(styleCardJsonPath)) {
                        return RetrofitManager.getInstance().retrofit.create(NewsService.class)
                                .requestStyleCardJsonListAsync(styleCardJsonPath)
                                .map(new StyleCardResultMapper(presenter, params, 3));
                    }
                    if (TextUtils.isEmpty(requestParams.getSiteCode())) {
                        return RetrofitManager.getInstance().retrofit.create(NewsService.class)
                                .requestStyleCardListAsync(requestParams.getMap())
                                .map(new StyleCardResultMapper(presenter, params, 1));
                    }
                    return RetrofitManager.getInstance().retrofit.create(NewsService.class)
                            .requestShareStyleCardListAsync(requestParams.getMap())
                            .map(new StyleCardResultMapper(presenter, params, 2));
                }
                default: {
                    ResponseBody body = (ResponseBody) o;
                    // A failed parse result is returned without being saved.
                    NewsContentResult result = ParseNewsUtils.parseStyleCardResult(body);
                    if (result.isSuccess()) {
                        result.setSaveTime(System.currentTimeMillis());
                        // A zero version from the response is replaced by the request's version,
                        // so a later mode-0 lookup with that version can match.
                        if (result.getVersion() == 0L) {
                            result.setVersion(params.getVersion());
                        }
                        // Saves under the mapper's params field, which mode 0 passes on to the
                        // nested mapper, while the cache lookup used the incoming request params.
                        presenter.localDataManager.saveStyleCards(params, result);
                    }
                    return result;
                }
            }
        }
    }
