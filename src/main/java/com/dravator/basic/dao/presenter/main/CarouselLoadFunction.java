/*
 * Loads a carousel list either from the local cache or from the network, as one RxJava mapping
 * step. An instance built with branch 0 gets the request params, reads the cached list from
 * LocalDataManager and either emits it or picks a network endpoint. The response is mapped by a
 * second instance of this class, built with branch 1, 2 or 3, that shares the same manager and
 * params. That instance parses the body and saves the result back to the cache, so later branch-0
 * calls can reuse it.
 */
package com.dravator.basic.dao.presenter.main;

import android.text.TextUtils;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.params.news.CarouseListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.services.NewsService;
import com.dravator.basic.dao.utils.ParseNewsUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

public final class CarouselLoadFunction implements Function {
    // 0 loads from cache or network; 1-3 parse and cache a network response.
    public final int branch;
    public final LocalDataManager manager;
    /**
     * Used by the parse branches as the cache key and as the fallback version; branch 0 looks up
     * the cache with the incoming obj but hands this field to the instance it creates.
     */
    public final CarouseListParams params;

    @Override
    public final Object apply(Object obj) {
        Observable observable;
        NewsContentResult newsContentResult;
        switch (this.branch) {
            case 0:
                CarouseListParams carouseListParams = (CarouseListParams) obj;
                LocalDataManager localDataManager = this.manager;
                NewsContentResult carouselList = localDataManager.getCarouselList(carouseListParams);
                // cached carousel is reused for 15 minutes while its version matches
                if (carouselList == null || System.currentTimeMillis() - carouselList.getSaveTime() > 900000L || carouseListParams.getVersion() != carouselList.getVersion() || carouseListParams.getVersion() == 0) {
                    String carouselJsonPath = carouseListParams.getCarouselJsonPath();
                    // Without a JSON path the site code picks the endpoint: empty goes to the
                    // plain carousel request (branch 1), otherwise to the share request (branch
                    // 2); a JSON path always uses branch 3.
                    if (TextUtils.isEmpty(carouselJsonPath)) {
                        observable = TextUtils.isEmpty(carouseListParams.getSiteCode()) ? RetrofitManager.getInstance().retrofit.create(NewsService.class).requestCarouseListAsync(carouseListParams.getMap()).map(new CarouselLoadFunction(this.params, localDataManager, 1)) : RetrofitManager.getInstance().retrofit.create(NewsService.class).requestShareCarouseListAsync(carouseListParams.getMap()).map(new CarouselLoadFunction(this.params, localDataManager, 2));
                    } else {
                        observable = RetrofitManager.getInstance().retrofit.create(NewsService.class).requestCarouseListJsonAsync(carouselJsonPath).map(new CarouselLoadFunction(this.params, localDataManager, 3));
                    }
                } else {
                    // Both paths return an Observable, so the caller handles a cache hit and a
                    // network load in the same way.
                    observable = Observable.just(carouselList);
                }
                return observable;
            case 1:
                // Only a successful result is stamped and saved; a failed one is still returned
                // but leaves the cache unchanged.
                newsContentResult = ParseNewsUtils.parseBody((ResponseBody) obj);
                if (newsContentResult.isSuccess()) {
                    newsContentResult.setSaveTime(System.currentTimeMillis());
                    // A response without a version takes the request's version, so the next
                    // version comparison in branch 0 can match it.
                    if (newsContentResult.getVersion() == 0) {
                        newsContentResult.setVersion(this.params.getVersion());
                    }
                    this.manager.saveCarouselList(this.params, newsContentResult);
                }
                return newsContentResult;
            case 2:
                // Same steps as branch 1; only the endpoint that produced the body differs.
                newsContentResult = ParseNewsUtils.parseBody((ResponseBody) obj);
                if (newsContentResult.isSuccess()) {
                    newsContentResult.setSaveTime(System.currentTimeMillis());
                    if (newsContentResult.getVersion() == 0) {
                        newsContentResult.setVersion(this.params.getVersion());
                    }
                    this.manager.saveCarouselList(this.params, newsContentResult);
                }
                return newsContentResult;
            default:
                // Handles branch 3 and any other value other than 0, 1 or 2.
                newsContentResult = ParseNewsUtils.parseBody((ResponseBody) obj);
                if (newsContentResult.isSuccess()) {
                    newsContentResult.setSaveTime(System.currentTimeMillis());
                    if (newsContentResult.getVersion() == 0) {
                        newsContentResult.setVersion(this.params.getVersion());
                    }
                    this.manager.saveCarouselList(this.params, newsContentResult);
                }
                return newsContentResult;
        }
    }

    /**
     * Entry-step constructor; the branch is fixed at 0.
     */
    public CarouselLoadFunction(LocalDataManager localDataManager, CarouseListParams carouseListParams) {
        this.branch = 0;
        this.manager = localDataManager;
        this.params = carouseListParams;
    }

    /**
     * Constructor for the parse steps; note the argument order differs from the other constructor.
     */
    public CarouselLoadFunction(CarouseListParams carouseListParams, LocalDataManager localDataManager, int i) {
        this.branch = i;
        this.params = carouseListParams;
        this.manager = localDataManager;
    }
}
