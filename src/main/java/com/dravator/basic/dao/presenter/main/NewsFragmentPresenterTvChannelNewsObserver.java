/*
 * Fills one TV channel entry of a multi-channel card with its news list, then asks the view to
 * redraw the card identified by the news item's id. A null reply or an error leaves the entry
 * unchanged and triggers no redraw.
 */
package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.response.news.MultiTvChannelBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

    class NewsFragmentPresenterTvChannelNewsObserver implements Observer<NewsContentResult> {
        public final NewsFragmentPresenter presenter;
        public final MultiTvChannelBean tvChannelBean;
        public final NewsItemBean newsItem;

        public NewsFragmentPresenterTvChannelNewsObserver(NewsFragmentPresenter newsFragmentPresenter, MultiTvChannelBean multiTvChannelBean, NewsItemBean newsItemBean) {
            this.presenter = newsFragmentPresenter;
            this.tvChannelBean = multiTvChannelBean;
            this.newsItem = newsItemBean;
        }

        public void onSubscribe(Disposable disposable) {
        }

        public void onComplete() {
        }

        public void onError(Throwable e) {
        }

        public void onNext(NewsContentResult result) {
            if (result != null) {
                // Whatever getList returns is stored as it is, including null or an empty list,
                // and the card is still redrawn.
                this.tvChannelBean.setNewsItemBeanList(result.getList());
                this.presenter.view.updateStyleCardData(this.newsItem.getId());
            }
        }
    }
