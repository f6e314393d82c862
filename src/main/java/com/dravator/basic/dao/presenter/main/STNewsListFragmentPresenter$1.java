package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsLiveContentResult;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.wrapper.news.STNewsListFragmentWrapper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Puts a card of up to three live items into the page result and then hands the page to the view.
 */
class STNewsListFragmentPresenter$1 implements Observer<NewsLiveContentResult> {
    public final STNewsListFragmentPresenter presenter;
    public final NewsContentResult result;

    public STNewsListFragmentPresenter$1(STNewsListFragmentPresenter presenter, NewsContentResult newsContentResult) {
        this.presenter = presenter;
        this.result = newsContentResult;
    }

    @Override
    public final void onSubscribe(Disposable d) {
    }

    @Override
    public final void onNext(NewsLiveContentResult newsLiveContentResult) {
        // The view gets position 0 when no card is inserted. This happens on a null response, an
        // empty list, a status other than 200, or a null result or result list.
        int pos = 0;
        if (newsLiveContentResult != null
                && newsLiveContentResult.getList() != null
                && newsLiveContentResult.getList().size() > 0
                && newsLiveContentResult.status == 200) {
            List<NewsItemBean> newsItemBeanArrayList = new ArrayList();
            // 最多取前3个直播
            List<LiveNewBean> liveList = newsLiveContentResult.getList();
            // The subList is only read, never changed. For example, 5 lives become the first 3.
            if (liveList.size() > 3) {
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
            // The card item carries content type 502 so it can be told apart from the news rows
            // around it.
            styleCardNewsItem.setContentType(502);
            if (result != null) {
                List<NewsItemBean> newsItemBeans = result.getList();
                if (newsItemBeans != null) {
                    // 插入位置跳过前两条中类型为 22 或 23 的条目
                    int pos2 = 0;
                    // This counts type 22 or 23 among the first two rows. For example, [22, 23, x]
                    // gives 2 and [5, 23] gives 1. The count is never more than the list size, so
                    // add stays in bounds. An empty list gets the card at 0.
                    for (int i = 0; i < Math.min(newsItemBeans.size(), 2); i++) {
                        NewsItemBean item = newsItemBeans.get(i);
                        if (item.getContentType() == 22 || item.getContentType() == 23) {
                            pos2++;
                        }
                    }
                    newsItemBeans.add(pos2, styleCardNewsItem);
                    pos = pos2;
                }
            }
        }
        ((STNewsListFragmentWrapper.View) presenter.view).handleNewsResultPage(result, pos);
    }

    /**
     * The error is printed and the view receives the page without a card, at position 0.
     */
    @Override
    public final void onError(Throwable e) {
        e.printStackTrace();
        ((STNewsListFragmentWrapper.View) presenter.view).handleNewsResultPage(result, 0);
    }

    @Override
    public final void onComplete() {
    }
}
