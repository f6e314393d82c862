/*
 * Builds and then post-processes the RxJava steps that load a carousel news list, with one class
 * acting as several steps chosen by mode. Mode 0 takes request params and returns an Observable:
 * either a still-fresh cached result or one of several network requests. Modes 1 and 2 take the
 * raw ResponseBody of those requests, parse it, and store successful results in the presenter's
 * localDataManager. Mode 0 creates the later mappers itself and passes them the presenter and the
 * params field, so the cache entry written after parsing is keyed by those constructor params.
 */
package com.dravator.basic.dao.presenter.main;

import android.text.TextUtils;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.params.news.CarouseListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.services.NewsService;
import com.dravator.basic.dao.utils.ParseNewsUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public final class CarouselListMapper implements Function<Object, Object> {

    public final NewsFragmentPresenter presenter;
    public final CarouseListParams params;
    /**
     * Selects the step: 0 is the request stage, 1 parses the map-style request, and any other
     * value (2 is used here) parses the JSON-path request.
     */
    public final int mode;

    public CarouselListMapper(NewsFragmentPresenter presenter, CarouseListParams params, int mode) {
        this.mode = mode;
        this.presenter = presenter;
        this.params = params;
    }

    @Override
    public Object apply(Object param) {
        switch (mode) {
            case 0: {
                CarouseListParams carouseListParams = (CarouseListParams) param;
                //拉取缓存是否符合要求，如果符合直接返回
                NewsContentResult cachedNewsContentResult = presenter.localDataManager.getCarouselList(carouseListParams);
                // A cached result is reused only while it is at most 900000 ms (15 minutes) old
                // and its version equals a non-zero request version. For example, a result saved
                // 900000 ms ago still qualifies but one saved 900001 ms ago does not, and a
                // request version of 0 always goes to the network.
                if (cachedNewsContentResult != null
                        && System.currentTimeMillis() - cachedNewsContentResult.getSaveTime() <= 900000L
                        && carouseListParams.getVersion() == cachedNewsContentResult.getVersion() && carouseListParams.getVersion() != 0) {
                    return Observable.just(cachedNewsContentResult);
                }
                //没有缓存去请求网络数据
                String carouselJsonPath = carouseListParams.getCarouselJsonPath();
                // Without a JSON path the choice rests on the site code: no site code uses the
                // plain carousel request, and a site code uses the shared-channel request.
                if (TextUtils.isEmpty(carouselJsonPath)) {
                    if (TextUtils.isEmpty(carouseListParams.getSiteCode())) {
                        return RetrofitManager.getInstance().retrofit.create(NewsService.class)
                                .requestCarouseListAsync(carouseListParams.getMap())
                                .map(new CarouselListMapper(presenter, params, 1));
                    } else {
                        // The channel description is read as JSON carrying siteId, apiSign, host
                        // and an other flag; optString and optBoolean give empty strings and false
                        // for missing keys.
                        String desc = presenter.channel.getDescription();
                        try {
                            JSONObject jsonObject = new JSONObject(desc);
                            String siteId = jsonObject.optString("siteId", "");
                            String apiSign = jsonObject.optString("apiSign", "");
                            String host = jsonObject.optString("host", "");
                            boolean other = jsonObject.optBoolean("other");
                            // Only when other is true are the site id and api sign copied into the
                            // params before getMap builds the query, and the request then goes to
                            // a host-specific URL.
                            if (other) {
                                carouseListParams.setSiteId(siteId);
                                carouseListParams.setApiSign(apiSign);
                                // An empty host falls back to a fixed default host, and a missing
                                // trailing slash is added so the appended path gets exactly one
                                // separator, e.g. host h becomes h/ followed by
                                // contentapi/api/....
                                host = TextUtils.isEmpty(host) ? "https://www.news.example/" : host.endsWith("/") ? host : host + "/";
                                String url = host + "contentapi/api/sharechannel/getShareCarouselList";
                                return RetrofitManager.getInstance().retrofit.create(NewsService.class)
                                        .requestShareCarouseListAsync(url, carouseListParams.getMap())
                                        .map(new ResultTransformer(6));
                            }
                        } catch (Exception ex) {
                            // A description that is not valid JSON, or any other failure while
                            // reading it, falls through to the shared-channel request on its
                            // default endpoint.
                            ex.printStackTrace();
                        }
                        // Reached when other is false or parsing failed; both shared-channel paths
                        // map their body with ResultTransformer(6) rather than this mapper, so
                        // this class does not cache them.
                        return RetrofitManager.getInstance().retrofit.create(NewsService.class)
                                .requestShareCarouseListAsync(carouseListParams.getMap())
                                .map(new ResultTransformer(6));
                    }

                }

                // A non-empty JSON path is fetched directly and its body is parsed by mode 2.
                return RetrofitManager.getInstance().retrofit.create(NewsService.class)
                        .requestCarouseListJsonAsync(carouselJsonPath)
                        .map(new CarouselListMapper(presenter, params, 2));
            }
            case 1: {
                ResponseBody responseBody = (ResponseBody) param;
                NewsContentResult newsContentResult = ParseNewsUtils.parseResponse(responseBody);
                //保留数据和保存时间戳
                if (newsContentResult.isSuccess()) {
                    // The save time stamped here is what the freshness check in mode 0 compares
                    // against.
                    newsContentResult.setSaveTime(System.currentTimeMillis());
                    //保存内存缓存
                    if (newsContentResult.getVersion() == 0) {
                        // A response without its own version takes the request version, so the
                        // next mode 0 check can match it.
                        newsContentResult.setVersion(params.getVersion());
                    }
                    presenter.localDataManager.saveCarouselList(params, newsContentResult);
                }
                return newsContentResult;
            }
            // Handles mode 2 and any other value with the same parse-and-cache steps as mode 1.
            default: {
                ResponseBody responseBody = (ResponseBody) param;
                NewsContentResult newsContentResult = ParseNewsUtils.parseResponse(responseBody);
                //保留数据和保存时间戳
                if (newsContentResult.isSuccess()) {
                    newsContentResult.setSaveTime(System.currentTimeMillis());
                    //保存内存缓存
                    if (newsContentResult.getVersion() == 0) {
                        newsContentResult.setVersion(params.getVersion());
                    }
                    presenter.localDataManager.saveCarouselList(params, newsContentResult);
                }
                return newsContentResult;
            }
        }
    }
}
