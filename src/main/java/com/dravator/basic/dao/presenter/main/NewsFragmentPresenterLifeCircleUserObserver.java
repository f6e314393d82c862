/*
 * Filters the user list of a life circle response and stores it on the LifeCircleDataBean supplied
 * at construction. It then asks the view to refresh the style card of the given news item. Errors,
 * a null response, and a missing or empty list change nothing and trigger no refresh.
 */
package com.dravator.basic.dao.presenter.main;

import android.text.TextUtils;

import com.dravator.basic.dao.model.response.news.LifeCircleDataBean;
import com.dravator.basic.dao.model.response.news.LifeCircleUserBean;
import com.dravator.basic.dao.model.response.news.LifeCircleUserResponse;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Iterator;
import java.util.List;

    class NewsFragmentPresenterLifeCircleUserObserver implements Observer<LifeCircleUserResponse> {
        public final NewsFragmentPresenter presenter;
        public final LifeCircleDataBean lifeCircleData;
        public final NewsItemBean newsItem;

        public NewsFragmentPresenterLifeCircleUserObserver(NewsFragmentPresenter newsFragmentPresenter, LifeCircleDataBean lifeCircleDataBean, NewsItemBean newsItemBean) {
            this.presenter = newsFragmentPresenter;
            this.lifeCircleData = lifeCircleDataBean;
            this.newsItem = newsItemBean;
        }

        public void onSubscribe(Disposable disposable) {
        }

        public void onComplete() {
        }

        public void onError(Throwable e) {
        }

        public void onNext(LifeCircleUserResponse response) {
            if (response != null) {
                List<LifeCircleUserBean> listUser = response.getList();
                // Emptiness is checked before filtering. If every user is removed, the data bean
                // still receives an empty list and the view still refreshes.
                if (listUser != null && !listUser.isEmpty()) {
                    // drop users that have neither a name nor an avatar
                    Iterator<LifeCircleUserBean> iterator = listUser.iterator();
                    while (iterator.hasNext()) {
                        LifeCircleUserBean bean = iterator.next();
                        // A user is removed only when both the name and the avatar are empty. For
                        // example, a user with an empty name but a set avatar stays. Null entries
                        // also stay, because the bean null check makes the condition false for
                        // them.
                        if (bean != null && TextUtils.isEmpty(bean.getUsername()) && TextUtils.isEmpty(bean.getHeadimg())) {
                            iterator.remove();
                        }
                    }
                    this.lifeCircleData.setUserBeanList(response.getList());
                    // The view and the news item are used without null checks, so both must be set
                    // once a non-empty list arrives.
                    this.presenter.view.updateStyleCardData(this.newsItem.getId());
                }
            }
        }
    }
