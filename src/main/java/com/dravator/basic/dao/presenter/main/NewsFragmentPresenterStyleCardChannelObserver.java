/*
 * Takes the channel list of a style card news item and sends one sub-channel request per channel.
 * The list and its thumbnail are written into the item's StyleCardBean before the requests go out.
 * Each reply goes to NewsFragmentPresenterSubChannelObserver, which fills in the matching channel
 * by alias and asks the view to redraw the card. Subscription, errors and completion are ignored,
 * so a failed channel list request changes nothing.
 */
package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.services.MainService;
import com.dravator.basic.dao.utils.RxUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.List;

class NewsFragmentPresenterStyleCardChannelObserver implements Observer<ChannelListResult> {
    public final NewsFragmentPresenter presenter;
    public final NewsItemBean bean;

    public NewsFragmentPresenterStyleCardChannelObserver(NewsFragmentPresenter presenter, NewsItemBean newsItemBean) {
        this.presenter = presenter;
        this.bean = newsItemBean;
    }

    @Override
    public final void onSubscribe(Disposable d) {

    }

    @Override
    public final void onNext(ChannelListResult channelListResult) {
        // A null result or a null list stops here with nothing written, so the card keeps whatever
        // data it already had.
        if (null != channelListResult && null != channelListResult.getList()) {
            StyleCardBean styleCardBean;
            Iterator iterator;
            ChannelBean channelBean;
            List<ChannelBean> list = channelListResult.getList();
            styleCardBean = this.bean.getStyleCardBean();
            // With no style card, the sub-channel requests still go out, but
            // NewsFragmentPresenterSubChannelObserver will find nothing to update.
            if (null != styleCardBean) {
                // The sub-channel observers later search the card's stored channels by alias. The
                // channels must be stored before the requests below are sent, because those
                // replies arrive asynchronously.
                styleCardBean.setHeadImg(channelListResult.getThumb());
                styleCardBean.setChannelBeans(list);
            }
            iterator = list.iterator();
            // An empty list stores an empty channel set on the card and sends no requests.
            while (iterator.hasNext()) {
                channelBean = (ChannelBean) iterator.next();
                // Sends one request per channel. Each reply is bound to the view lifecycle,
                // delivered on the main thread, and matched back by alias in
                // NewsFragmentPresenterSubChannelObserver.
                String alias = channelBean.getAlias();
                // load the sub channels of each style card channel
                RetrofitManager.getInstance().retrofit.create(MainService.class)
                        .getChannelListByJson("https://news.example/json/channel/" + alias + ".channeljson")
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .compose(RxUtils.bindLifecycle(this.presenter.view))
                        .subscribe(new NewsFragmentPresenterSubChannelObserver(this.presenter, this.bean, alias));
            }

        }
    }

    @Override
    public final void onError(Throwable e) {

    }

    @Override
    public final void onComplete() {

    }
}
