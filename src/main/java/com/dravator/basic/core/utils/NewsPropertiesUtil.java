/*
 * Fetches per-article statistics from the news service and hands them back to the UI.
 * updateReadCount refreshes one item's visit count and broadcasts it on EventBus, while
 * fetchNewsProperties joins a list's ids into one comma-separated "id_type" string and passes the
 * server's answer to a callback. Both build a NewsService from the shared Retrofit instance, run
 * the request on the io scheduler and deliver on the Android main thread. ConfigUtils decides
 * whether read counts are fetched at all, and SiteUtil.isSiteVariant56 picks both the rule for
 * building ids and the endpoint, either requestNewsProperties or requestNewsStatistics.
 */
package com.dravator.basic.core.utils;

import android.text.TextUtils;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.events.ReadCountEvent;
import com.dravator.basic.dao.model.params.IdParam;
import com.dravator.basic.dao.model.params.news.NewsPropertiesParams;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.services.NewsService;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.dao.utils.SiteUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;

public class NewsPropertiesUtil {
    /**
     * Changes the passed bean in place when the response arrives, then posts a ReadCountEvent
     * carrying that same bean so screens holding it can redraw. Nothing is returned and the
     * Disposable is discarded in onSubscribe, so the request cannot be cancelled from here.
     */
    public static void updateReadCount(final NewsItemBean bean){
        // The request is skipped unless at least one of the two read-count display switches is on;
        // with both off the bean keeps its old count and no event is posted.
        if (!ConfigUtils.showNewsViewOnNewsList() && !ConfigUtils.showVideoDetailReadCount()) {
            return;
        }
        Observable<NewsPropertiesBean> observable;
        NewsService newsService = RetrofitManager.getInstance().retrofit.create(NewsService.class);
        // Items from subscribed media use their own id against the media read-count endpoint, and
        // all other items go to the news read-count endpoint.
        if(bean.isSubscribe()){
            IdParam idParam = new IdParam(bean.getId());
            observable = newsService.requestMpReadCount(idParam.getMapNotNull());
        }else{
            // For content type 6 the content id is sent instead of the item id, the same
            // substitution the non-variant-56 branch of fetchNewsProperties makes.
            IdParam idParam = new IdParam(bean.getContentType() == 6 ? bean.getContentId() : bean.getId());
            observable = newsService.requestNewsReadCount(idParam.getMapNotNull());
        }
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewsPropertiesBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(NewsPropertiesBean privilegeBean) {
                // A read count of 0 is treated as missing and the visit count is used instead:
                // readCount 0 with visitCount 120 gives 120, while readCount 45 gives 45 whatever
                // visitCount is.
                int newVisitCount = privilegeBean.getReadCount() == 0 ? privilegeBean.getVisitCount() : privilegeBean.getReadCount();
                bean.setVisitCount(newVisitCount);
                EventBus.getDefault().post(new ReadCountEvent(bean));
            }

            @Override
            public void onError(Throwable e) {
                // On failure the bean is left unchanged and no event is posted.
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Builds one query for the whole list and calls function.invoke on the main thread with the
     * server result. If no ids were collected, or on any error, it passes an empty
     * NewsPropertiesResult instead, so the callback still runs. A null list is treated as empty.
     */
    public static void fetchNewsProperties(List<NewsItemBean> newsItemBeans, final Function1 function ) {
        // This branch includes every item, ads among them, and always uses getId. The other branch
        // skips ads, activity articles and live links, uses getContentId for type 6 and also
        // expands content cards.
        if(SiteUtil.isSiteVariant56()){
            Observable.just(newsItemBeans == null ? new ArrayList<NewsItemBean>() : newsItemBeans)
                    .map(new Function<List<NewsItemBean>, NewsPropertiesParams>() {
                        @Override
                        public NewsPropertiesParams apply(List<NewsItemBean> list) {
                            StringBuilder sb = new StringBuilder();
                            for (NewsItemBean newsItemBean : list) {
                                // Each entry is "id_contentType,", so item 101 of type 1 followed
                                // by topic 7 of type 6 gives "101_1,7_6,".
                                sb.append(newsItemBean.getId()).append("_")
                                        .append(newsItemBean.getContentType())
                                        .append(",");

                                //如果是专题，且显示专题下新闻属性
                                if (newsItemBean.getContentType() == 6 &&  newsItemBean.getTopicBean() != null &&
                                        newsItemBean.getTopicBean().getCoverList() != null && !newsItemBean.getTopicBean().getCoverList().isEmpty() &&
                                        newsItemBean.getTopicBean().getCoverStyle() == 1) {
                                    // Topic covers are appended right after their topic only when
                                    // coverStyle is 1 and the cover list is not empty; repeats are
                                    // not filtered here, so the same id can appear twice.
                                    for (NewsItemBean newsItemBean1 : newsItemBean.getTopicBean().getCoverList()) {
                                        sb.append(newsItemBean1.getId())
                                                .append("_")
                                                .append(newsItemBean1.getContentType())
                                                .append(",");
                                    }
                                }
                            }
                            String newsIds = sb.toString();
                            // Drops the trailing comma, turning "101_1,7_6," into "101_1,7_6". An
                            // empty builder stays empty, which lets the check below skip the
                            // request.
                            if (sb.length() > 0) {
                                newsIds = sb.substring(0, sb.length() - 1);
                            }
                            // 请求新闻的评论数等属性
                            NewsPropertiesParams params = new NewsPropertiesParams();
                            params.setContentIds(newsIds);
                            return params;

                        }
                    })
                    .flatMap(new Function<NewsPropertiesParams, ObservableSource<NewsPropertiesResult>>() {
                        @Override
                        public ObservableSource<NewsPropertiesResult> apply(NewsPropertiesParams params) {
                            // With no ids an empty result is emitted without a network call, so
                            // the subscriber's onNext and the callback still fire.
                            if (TextUtils.isEmpty(params.getContentIds())) {
                                return Observable.just(new NewsPropertiesResult());
                            }
                            NewsService newsService = RetrofitManager.getInstance().retrofit.create(NewsService.class);
                            return newsService.requestNewsProperties(params.getMapNotNull());
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<NewsPropertiesResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(NewsPropertiesResult newsPropertiesResult) {
                            function.invoke(newsPropertiesResult);
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            // The error is only printed and then turned into an empty result, so
                            // the caller's callback runs on failure too.
                            NewsPropertiesResult newsPropertiesResult = new NewsPropertiesResult();
                            function.invoke(newsPropertiesResult);
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }else{
            Observable.just(newsItemBeans == null ? new ArrayList<NewsItemBean>() : newsItemBeans)
                    .map(new Function<List<NewsItemBean>, NewsPropertiesParams>() {
                        @Override
                        public NewsPropertiesParams apply(List<NewsItemBean> list) {
                            StringBuilder sb = new StringBuilder();
                            for (NewsItemBean newsItemBean : list) {
                                // Ads, activity articles and new live links are left out of the id
                                // string entirely.
                                if (newsItemBean.isAdvert() || newsItemBean.isActivityArticle() || newsItemBean.isNewLiveLink()) {
                                    continue;
                                }
                                int contentType = newsItemBean.getContentType();
                                // Type 6 topics contribute their content id rather than their item
                                // id.
                                sb.append(contentType == 6 ? newsItemBean.getContentId() : newsItemBean.getId())
                                        .append("_")
                                        .append(contentType)
                                        .append(",");

                                //如果是专题，且显示专题下新闻属性
                                if (contentType == 6 &&  newsItemBean.getTopicBean() != null &&
                                        newsItemBean.getTopicBean().getCoverList() != null && !newsItemBean.getTopicBean().getCoverList().isEmpty() &&
                                            newsItemBean.getTopicBean().getCoverStyle() == 1) {
                                    for (NewsItemBean newsItemBean1 : newsItemBean.getTopicBean().getCoverList()) {
                                        sb.append(newsItemBean1.getId())
                                                .append("_")
                                                .append(newsItemBean1.getContentType())
                                                .append(",");
                                    }
                                } else if (contentType == 20) {//内容卡片
                                    // Only content cards of card type 3 with a non-empty content
                                    // list add their inner items.
                                    if (newsItemBean.getStyleCardBean() != null && newsItemBean.getStyleCardBean().getCardType() == 3
                                            && newsItemBean.getStyleCardBean().getContentList() != null && !newsItemBean.getStyleCardBean().getContentList().isEmpty()) {
                                        for (NewsItemBean newsItemBean1 : newsItemBean.getStyleCardBean().getContentList()) {
                                            String content = newsItemBean1.getId() + "_" + newsItemBean1.getContentType() + ",";
                                            // Putting a comma in front of both strings makes every
                                            // entry, the first included, match only as a whole
                                            // ",id_type,". This skips items already added and
                                            // stops "1_1," from matching inside "11_1,". For
                                            // example, with sb "11_1,5_2," and content "1_1,",
                                            // ",11_1,5_2," does not contain ",1_1,", so the item
                                            // is appended.
                                            if (!("," + sb).contains("," + content)) {
                                                sb.append(content);
                                            }
                                        }
                                    }
                                }
                            }
                            String newsIds = sb.toString();
                            if (sb.length() > 0) {
                                newsIds = sb.substring(0, sb.length() - 1);
                            }
                            // 请求新闻的评论数等属性
                            NewsPropertiesParams params = new NewsPropertiesParams();
                            params.setContentIds(newsIds);
                            return params;

                        }
                    })
                    .flatMap(new Function<NewsPropertiesParams, ObservableSource<NewsPropertiesResult>>() {
                        @Override
                        public ObservableSource<NewsPropertiesResult> apply(NewsPropertiesParams params) {
                            if (TextUtils.isEmpty(params.getContentIds())) {
                                return Observable.just(new NewsPropertiesResult());
                            }
                            NewsService newsService = RetrofitManager.getInstance().retrofit.create(NewsService.class);
                            // Here the statistics endpoint is asked, not the properties endpoint
                            // used in the variant-56 branch; both receive params.getMapNotNull().
                            return newsService.requestNewsStatistics(params.getMapNotNull());
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<NewsPropertiesResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(NewsPropertiesResult newsPropertiesResult) {
                            function.invoke(newsPropertiesResult);
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            NewsPropertiesResult newsPropertiesResult = new NewsPropertiesResult();
                            function.invoke(newsPropertiesResult);
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }

    }

}
