/*
 * Drives two network calls for a news list screen. One fetches recommended live items and merges
 * them as a card into a page that is already loaded. The other sends a booking request for a live
 * item. Each request runs on the io scheduler, delivers on the Android main thread and is composed
 * with RxUtils.bindUntilDestroy for the view and fragment, then a nested observer passes the
 * outcome to the view. The merge edits the list inside the NewsContentResult it is given, so the
 * caller's object is changed in place before the view receives it.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.params.live.DoAdvanceNewParams;
import com.dravator.basic.dao.model.response.live.DoAdvanceNewResult;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsLiveContentResult;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.services.NewsService;
import com.dravator.basic.dao.utils.RxUtils;
import com.dravator.basic.dao.wrapper.news.STNewsListFragmentWrapper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class STNewsListFragmentPresenter extends BasePresenter<STNewsListFragmentWrapper.View> implements STNewsListFragmentWrapper.Presenter {
    /**
     * Used only to pair with view in RxUtils.bindUntilDestroy.
     */
    public final Fragment fragment;
    public STNewsListFragmentPresenter(Context context, STNewsListFragmentWrapper.View view, Fragment fragment) {
        super(context, view);
        this.fragment = fragment;
    }

    @Override
    public final void loadNewsResultPage(NewsContentResult result){
        BaseParam params=new BaseParam();
        RetrofitManager.getInstance().retrofit
                .create(NewsService.class)
                .getRecommendLiveList(params.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindUntilDestroy(view, fragment))
                .subscribe(new RecommendLiveObserver(this, result));

    }

    @Override
    public final void loadNewsByIds(int position,final int type,String liveId) {
        DoAdvanceNewParams params = new DoAdvanceNewParams();
        params.setLiveId(liveId);
        params.setType(type);
        RetrofitManager.getInstance().retrofit
                .create(NewsService.class)
                .setBooking(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindUntilDestroy(view, fragment))
                .subscribe(new BookingObserver(this, position, type));
    }

    @Override
    public final void handleError(boolean isNetError, String url, int errorCode, String msg) {

    }

    /**
     * Wraps up to three recommended live items in one card item of content type 502 and inserts it
     * near the top of the page list.
     */
    static class RecommendLiveObserver implements Observer<NewsLiveContentResult> {
        public final STNewsListFragmentPresenter presenter;
        public final NewsContentResult result;

        public RecommendLiveObserver(STNewsListFragmentPresenter presenter, NewsContentResult newsContentResult) {
            this.presenter = presenter;
            this.result = newsContentResult;
        }

        @Override
        public final void onSubscribe(Disposable d) {
        }

        @Override
        public final void onNext(NewsLiveContentResult newsLiveContentResult) {
            // pos stays 0 whenever no card is inserted, so the view then gets the page unchanged
            // at position 0.
            int pos = 0;
            // All of these must hold: a non-null response, a non-null and non-empty list, and
            // status 200. Otherwise no card is built.
            if (newsLiveContentResult != null
                    && newsLiveContentResult.getList() != null
                    && newsLiveContentResult.getList().size() > 0
                    && newsLiveContentResult.status == 200) {
                List<NewsItemBean> newsItemBeanArrayList = new ArrayList();
                // 最多取前3个直播
                List<LiveNewBean> liveList = newsLiveContentResult.getList();
                if (liveList.size() > 3) {
                    // subList is a view backed by the response's list, and the code only reads it.
                    // With 5 live items, only the first 3 are wrapped.
                    liveList = liveList.subList(0, 3);
                }
                Iterator it = liveList.iterator();
                while (it.hasNext()) {
                    NewsItemBean newsItemBean = new NewsItemBean();
                    newsItemBean.setNewLiveBean((LiveNewBean) it.next());
                    newsItemBeanArrayList.add(newsItemBean);
                }
                NewsItemBean styleCardNewsItem = new NewsItemBean();
                StyleCardBean styleCardBean = new StyleCardBean();
                styleCardBean.setContentList(newsItemBeanArrayList);
                styleCardNewsItem.setStyleCardBean(styleCardBean);
                // The wrapper item that carries the card is marked with content type 502.
                styleCardNewsItem.setContentType(502);
                if (result != null) {
                    List<NewsItemBean> newsItemBeans = result.getList();
                    if (newsItemBeans != null) {
                        // 插入位置跳过前两条中类型为 22 或 23 的条目
                        int cardPosition = 0;
                        // Indexes 0 and 1 are each checked on their own. Types [22, 5] give
                        // position 1, [5, 23] also give 1, [22, 23] give 2, and an empty list
                        // gives 0.
                        for (int i = 0; i < Math.min(newsItemBeans.size(), 2); i++) {
                            NewsItemBean item = newsItemBeans.get(i);
                            if (item.getContentType() == 22 || item.getContentType() == 23) {
                                cardPosition++;
                            }
                        }
                        // cardPosition never exceeds min(size, 2), which is at most size, so the
                        // insert index is always in range.
                        newsItemBeans.add(cardPosition, styleCardNewsItem);
                        pos = cardPosition;
                    }
                }
            }
            // The same result object goes back even when no card was added, and it may be null
            // here.
            presenter.view.handleNewsResultPage(result, pos);
        }

        /**
         * The error is printed and the view receives the page without a card, at position 0.
         */
        @Override
        public final void onError(Throwable e) {
            e.printStackTrace();
            presenter.view.handleNewsResultPage(result, 0);
        }

        @Override
        public final void onComplete() {
        }
    }

    /**
     * Reports a successful booking to the view with the position and type it was created with.
     * Other statuses and errors produce no view call.
     */
    static class BookingObserver implements Observer<DoAdvanceNewResult> {
        public final STNewsListFragmentPresenter presenter;
        public final int position;
        public final int type;

        public BookingObserver(STNewsListFragmentPresenter presenter, int position, int type) {
            this.presenter = presenter;
            this.position = position;
            this.type = type;
        }

        @Override
        public final void onSubscribe(Disposable d) {
        }

        @Override
        public final void onNext(DoAdvanceNewResult doAdvanceNewResult) {
            // Any status other than 200 is ignored without notifying the view.
            if (doAdvanceNewResult.status == 200) {
                presenter.view.handleDoAdvance(position, type);
            }
        }

        @Override
        public final void onError(Throwable e) {
            // The error is only printed; the view is not told, so booking state in the UI changes
            // only on success.
            e.printStackTrace();
        }

        @Override
        public final void onComplete() {
        }
    }
}
