/*
 * Stores one channel's sub-channel list in the matching ChannelBean of a style card and asks the
 * view to redraw that card. NewsFragmentPresenterStyleCardChannelObserver sets the card's channels
 * earlier and creates one of these observers per channel, each with that channel's alias. Errors
 * are ignored, so a failed request leaves that channel without sub-channels.
 */
package com.dravator.basic.dao.presenter.main;

import android.text.TextUtils;

import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Iterator;
import java.util.List;

class NewsFragmentPresenterSubChannelObserver implements Observer<ChannelListResult> {
    public final NewsFragmentPresenter presenter;
    public final String alias;
    public final NewsItemBean bean;

    public NewsFragmentPresenterSubChannelObserver(NewsFragmentPresenter presenter, NewsItemBean newsItemBean, String alias) {
        this.presenter = presenter;
        this.bean = newsItemBean;
        this.alias = alias;
    }

    @Override
    public final void onSubscribe(Disposable d) {

    }

    @Override
    public final void onNext(ChannelListResult channelListResult) {
        // Nothing happens when the reply is null, or when the news item, its style card or the
        // card's channel list is missing.
        if (null != channelListResult && null != this.bean) {
            StyleCardBean styleCardBean = this.bean.getStyleCardBean();
            if (null != styleCardBean) {
                List<ChannelBean> channelBeans = styleCardBean.getChannelBeans();
                if (null != channelBeans) {
                    Iterator iterator = channelBeans.iterator();
                    while (iterator.hasNext()) {
                        ChannelBean channelBean = (ChannelBean) iterator.next();
                        // TextUtils.equals also treats two null aliases as equal. Only the first
                        // channel with this alias is updated, and the redraw is requested by the
                        // news item's id.
                        if (TextUtils.equals(channelBean.getAlias(), this.alias)) {
                            channelBean.setSubChannelList(channelListResult.getList());
                            this.presenter.view.updateStyleCardData(this.bean.getId());
                            return;
                        }
                    }
                }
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
