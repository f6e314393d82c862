/*
 * Fetches news data through Retrofit's NewsService and hands the results to Kotlin callbacks, and
 * maps a news item's content type to a label. Each load method builds a request URL or parameter
 * map, subscribes on the IO scheduler and observes on the Android main thread. Each load is cut
 * off when the given fragment is destroyed, through RxUtils.bindUntilDestroy with no view. Small
 * observer classes only forward onNext values to the callback, and ChannelListObserver also turns
 * an error into an empty NewsContentResult.
 */
package com.dravator.basic.dao.utils;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.core.base.BaseNewsListFragment;
import com.dravator.basic.dao.model.params.IdsParam;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.presenter.main.ResultTransformer;
import com.dravator.basic.dao.services.NewsService;
import com.dravator.basic.news.fragment.FirstNewsFragment;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import retrofit2.Retrofit;

public class NewsUtils {

    /**
     * 获取栏目新闻列表
     */
    public static Observable requestChannelList(String columnInternalName) {
        // A new NewsService proxy is created on every call from the Retrofit held by
        // RetrofitManager's instance.
        Retrofit retrofit = RetrofitManager.getInstance().retrofit;
        NewsService service = retrofit.create(NewsService.class);
        // The channel name is inserted as a path segment as is, e.g. "jinriyaowen" gives
        // .../channel/jinriyaowen/list.json.
        String url = "https://www.portal.example/json/channel/" + columnInternalName + "/list.json";
        Observable observable = service.requestNewsContentAsync(url);
        // No scheduler is set here, so the returned stream runs on whatever threads the subscriber
        // picks, as loadTopNews does.
        return observable.map(new ResultTransformer(6));
    }

    /**
     * Loads one fixed channel. The callback gets each emitted result, or a fresh empty
     * NewsContentResult if the request fails, and nothing after the fragment is destroyed.
     */
    public static void loadTopNews(FirstNewsFragment fragment, Function1<NewsContentResult, Unit> callback) {
        // With a null view, bindUntilDestroy relies on the fragment alone and throws
        // IllegalArgumentException while the chain is built if the fragment is not a
        // LifecycleProvider.
        NewsUtils.requestChannelList("jinriyaowen")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindUntilDestroy(null, fragment))
                .subscribe(new ChannelListObserver(callback));
    }

    public static void loadArticleDetail(BaseNewsListFragment fragment, NewsItemBean newsItemBean, Function1<NewsArticleBean, Unit> callback) {
        // The item's creation time becomes year/month/day path segments, giving
        // content/<yyyy/MM/dd>/<id>.detailjson; getArticleBean() must be non-null.
        String localTime = DateUtils.convertDateFormat(newsItemBean.getArticleBean().getCreatetime(), "yyyy/MM/dd");
        StringBuilder sb = new StringBuilder();
        sb.append("https://www.portal.example/json/content/");
        sb.append(localTime);
        sb.append("/");
        sb.append(newsItemBean.getId());
        sb.append(".detailjson");
        // Errors are swallowed by ArticleDetailObserver, so on failure the callback is never
        // invoked.
        RetrofitManager.getInstance().retrofit.create(NewsService.class)
                .requestNewsLabelsList(sb.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindUntilDestroy(null, fragment))
                .subscribe(new ArticleDetailObserver(callback));
    }

    /**
     * 获取点赞数
     */
    public static void loadPraiseCounts(BaseNewsListFragment fragment, ArrayList<NewsItemBean> dataList, Function1<HashMap<String, String>, Unit> callback) {
        // Joins the ids with commas, e.g. ids a and b give "a,b," and then "a,b" once the trailing
        // comma is cut; dataList must not be null.
        StringBuilder ids = new StringBuilder();
        if (!dataList.isEmpty()) {
            for (NewsItemBean model : dataList) {
                ids.append(model.getId()).append(",");
            }
        }
        // 去掉末尾的逗号
        String idString = ids.length() > 0 ? ids.substring(0, ids.length() - 1) : "";
        // The map from IdsParam is sent as the parameters of the praise-count request.
        IdsParam idsParam = new IdsParam(idString);

        RetrofitManager.getInstance()
                .retrofit
                .create(NewsService.class)
                .getPraiseByUserNum(idsParam.getMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindUntilDestroy(null, fragment))
                .subscribe(new PraiseCountObserver(callback));
    }

    /**
     * Picks a label from the first branch whose contentType and list-pattern condition both match.
     * It returns null when none match, and an empty string for type 2 on site variant 36 with
     * pattern 3. Example: type 4 with pattern 8 fails the types 4/14 branch and no later branch
     * takes 4, so the result is null, while type 5 with pattern 8 still gets the label of the
     * types 5/15 branch.
     */
    public static String getContentTypeLabel(NewsItemBean newsItemBean) {
        int contentType = newsItemBean.getContentType();
        int jumpType = newsItemBean.getMListpattern();
        String strTag = null;

        if ((contentType == 2)) {//图集
            if (SiteUtil.isSiteVariant36() && newsItemBean.getMListpattern() == 3) {
                strTag = "";
            } else {
                strTag = "\u56fe\u96c6";
            }
        } else if ((contentType == 4 || contentType == 14)//视频
                && (jumpType != 10 && jumpType != 8 && jumpType != 2 && jumpType != 1)) {
            strTag = "\u89c6\u9891";
        } else if ((contentType == 5 || contentType == 15)//音频
                && (jumpType != 10 && jumpType != 2 && jumpType != 1)) {
            strTag = "\u97f3\u9891";
        } else if ((contentType == 6) && (jumpType == 1 || jumpType == 3 || jumpType == 4)) {
            strTag = "\u4e13\u9898";
        } else if (contentType == 53 && (jumpType != 10 && jumpType != 2 && jumpType != 5 && jumpType != 6)) {
            // Type 53 reads its state from LiveNewBean.getLiveState(). States 1, 2 and 3 each get
            // their own label, and any other state or a null bean gets the same fallback label.
            LiveNewBean liveBean = newsItemBean.getNewLiveBean();
            if (liveBean != null) {
                switch (liveBean.getLiveState()) {
                    case 1:
                        strTag = "\u9884\u544a";
                        break;
                    case 2:
                        strTag = "\u76f4\u64ad\u4e2d";
                        break;
                    case 3:
                        strTag = "\u56de\u653e";
                        break;
                    default:
                        strTag = "\u76f4\u64ad";
                        break;
                }
            } else {
                strTag = "\u76f4\u64ad";
            }

        } else if (contentType == 7 && (jumpType != 10 && jumpType != 2 && jumpType != 5 && jumpType != 6)) {
            // Type 7 uses the same state-to-label mapping but reads NewsLiveBean.getState().
            NewsLiveBean liveBean = newsItemBean.getLiveBean();
            if (liveBean != null) {
                switch (liveBean.getState()) {
                    case 1:
                        strTag = "\u9884\u544a";
                        break;
                    case 2:
                        strTag = "\u76f4\u64ad\u4e2d";
                        break;
                    case 3:
                        strTag = "\u56de\u653e";
                        break;
                    default:
                        strTag = "\u76f4\u64ad";
                        break;
                }
            } else {
                strTag = "\u76f4\u64ad";
            }
        } else if (contentType == 8 && (jumpType != 10 && jumpType != 2)) {
            strTag = "\u6295\u7968";
        } else if (contentType == 9 && (jumpType != 10 && jumpType != 2)) {
            strTag = "\u62a5\u540d";
        } else if (contentType == 10 && (jumpType != 10 && jumpType != 2)) {
            strTag = "\u95ee\u5377";
        }
        return strTag;
    }

    /**
     * Forwards each channel result and substitutes a newly constructed NewsContentResult on error,
     * so the caller receives an object rather than the exception; a null callback turns both paths
     * into no-ops.
     */
    static class ChannelListObserver implements Observer<NewsContentResult> {
        public final Function1<NewsContentResult, Unit> callback;

        /**
         * The Disposable is not kept; cancellation comes from the lifecycle transformer composed
         * upstream.
         */
        @Override
        public final void onSubscribe(Disposable d) {
        }

        @Override
        public final void onNext(NewsContentResult newsContentResult) {
            if (callback != null) {
                callback.invoke(newsContentResult);
            }
        }

        @Override
        public final void onError(Throwable e) {
            e.printStackTrace();
            if (callback != null) {
                callback.invoke(new NewsContentResult());
            }
        }

        @Override
        public final void onComplete() {
        }

        public ChannelListObserver(Function1<NewsContentResult, Unit> callback) {
            this.callback = callback;
        }
    }

    /**
     * Forwards each article detail to the callback when one was given and keeps no other state.
     */
    static class ArticleDetailObserver implements Observer<NewsArticleBean> {
        @Override
        public final void onSubscribe(Disposable d) {

        }

        @Override
        public final void onError(Throwable e) {
        }

        @Override
        public final void onComplete() {

        }

        @Override
        public final void onNext(final NewsArticleBean newsArticleBean) {
            if (callback != null) {
                callback.invoke(newsArticleBean);
            }
        }

        public final Function1<NewsArticleBean, Unit> callback;

        public ArticleDetailObserver(Function1<NewsArticleBean, Unit> callback) {
            this.callback = callback;
        }
    }

    /**
     * Passes the praise map to the callback unchanged when one was given.
     */
    static class PraiseCountObserver implements Observer<HashMap<String, String>> {
        public final Function1<HashMap<String, String>, Unit> callback;

        @Override
        public final void onSubscribe(Disposable d) {
        }

        @Override
        public final void onNext(HashMap<String, String> praiseMap) {
            if (callback != null) {
                callback.invoke(praiseMap);
            }
        }

        @Override
        public final void onError(Throwable e) {
        }

        @Override
        public final void onComplete() {
        }

        public PraiseCountObserver(Function1<HashMap<String, String>, Unit> callback) {
            this.callback = callback;
        }
    }
}
