package com.dravator.basic.news.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.widget.PopupsNewsFragment;
import com.dravator.basic.dao.model.events.PopEvent;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.PopDataBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * News list of the first channel (index 0): also the leader card and the pop-up advert.
 */
@Route(path = "/news/fragment/FirstNewsFragment")
public class FirstNewsFragment extends NewsFragment {
    public PopupsNewsFragment popNewsDialogFragment;

    public boolean isFirstChannel() {
        ChannelBean channel = getCurrentChannel();
        return channel != null && channel.getIndex() == 0;
    }

    /**
     * The leader card is asked for with the first page of items.
     */
    public void requestLeaderCardData(List<NewsItemBean> newsItemBeans) {
        if (pageNum == 1 && newsItemBeans != null && !newsItemBeans.isEmpty()) {
            presenter.loadLeaderCard();
        }
    }

    @Override
    public void handleNewsList(List<NewsItemBean> newsItemBeans) {
        super.handleNewsList(newsItemBeans);
        requestLeaderCardData(newsItemBeans);
    }

    /**
     * The sticky advert event reaches handlePopAdvert at registration, before the list exists; it is shown from here then.
     */
    @Override
    public void onResume() {
        super.onResume();
        PopEvent popEvent = EventBus.getDefault().getStickyEvent(PopEvent.class);
        if (popEvent != null) {
            handlePopAdvert(popEvent);
        }
    }

    /**
     * The advert event is sticky; it is shown once, after the view is laid out.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void handlePopAdvert(PopEvent popEvent) {
        PopDataBean bean = popEvent.getBean();
        if (bean != null && recyclerView != null) {
            recyclerView.post(() -> invokePopAdvertBean(this, bean));
        }
    }

    public static void invokePopAdvertBean(FirstNewsFragment fragment, PopDataBean bean) {
        if (fragment.popNewsDialogFragment == null && fragment.isFirstChannel() && fragment.isAdded()
                && fragment.isResumed() && !fragment.getChildFragmentManager().isStateSaved()) {
            fragment.popNewsDialogFragment = PopupsNewsFragment.newInstance(bean);
            fragment.popNewsDialogFragment.show(fragment.getChildFragmentManager(), "PopupsNewsFragment");
        }
    }
}
