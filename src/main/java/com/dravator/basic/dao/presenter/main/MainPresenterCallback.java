/*
 * Serves several presenter callbacks from one class, with branch choosing the body and the
 * presenter field holding whatever that body needs. accept delivers a short-video bind result to a
 * short-video presenter's view. onChannelLoaded delivers channels to a leader-list view or to the
 * main news view. apply either attaches a value to an object taken from the presenter field, or
 * joins topic details with a topic list. Each view call is skipped when the presenter's view is
 * null.
 */
package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.news.CityTopicDetailResponse;
import com.dravator.basic.dao.model.response.news.LifeCircleTopicBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.ShortVideoBindDataResult;
import com.dravator.basic.dao.utils.ChannelUtil;
import com.dravator.basic.dao.wrapper.IBaseView;
import com.dravator.basic.dao.wrapper.main.LeaderWrapper;
import com.dravator.basic.dao.wrapper.main.MainNewsFragmentWrapper;
import com.dravator.basic.dao.wrapper.main.NewsShortVideoFragmentWrapper;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public final class MainPresenterCallback implements Function, ChannelUtil.OnChannelLoadedListener, Consumer {
    // Selects which callback body this instance runs.
    public final int branch;
    // Presenter, request data, topic list or topic id, depending on the branch.
    public final Object presenter;

    @Override
    public void accept(Object obj) {
        // accept ignores branch, so the presenter field must be a NewsShortVideoFragmentPresenter
        // for any instance used as a Consumer.
        ShortVideoBindDataResult shortVideoBindDataResult = (ShortVideoBindDataResult) obj;
        NewsShortVideoFragmentPresenter newsShortVideoFragmentPresenter = (NewsShortVideoFragmentPresenter) this.presenter;
        IBaseView v = newsShortVideoFragmentPresenter.view;
        if (v != null) {
            ((NewsShortVideoFragmentWrapper.View) v).handleShortVideoBindDataResult(shortVideoBindDataResult);
        }
    }

    @Override
    public void onChannelLoaded(ChannelListResult channelListResult) {
        switch (this.branch) {
            // The leader list gets the channels unfiltered.
            case 1:
                LeaderListPresenter leaderListPresenter = (LeaderListPresenter) this.presenter;
                IBaseView v = leaderListPresenter.view;
                if (v != null) {
                    ((LeaderWrapper.View) v).handleChannelListByCode(channelListResult);
                    return;
                }
                return;
            // Every branch other than 1 lands here; the main news view receives the list after
            // inner test channels are filtered out.
            default:
                MainNewsFragmentPresenter mainNewsFragmentPresenter = (MainNewsFragmentPresenter) this.presenter;
                IBaseView newsView = mainNewsFragmentPresenter.view;
                if (newsView != null) {
                    ((MainNewsFragmentWrapper.View) newsView).handleChannelResult(ChannelUtil.filterInnerTestChannels(channelListResult));
                    return;
                }
                return;
        }
    }

    /**
     * The presenter argument must match the type that the branch casts it to, or the callback
     * throws ClassCastException when it runs.
     */
    public MainPresenterCallback(int branch, Object presenter) {
        this.branch = branch;
        this.presenter = presenter;
    }

    @Override
    public Object apply(Object obj) {
        switch (this.branch) {
            case 0:
                // The input may be the request wrapper or a bare result; either way the result is
                // stored into the NewsListRequestData held in the presenter field, and that same
                // object is mutated and returned.
                NewsContentResult newsContentResult = obj instanceof NewsFragmentPresenter.NewsListRequestData ? ((NewsFragmentPresenter.NewsListRequestData) obj).result : (NewsContentResult) obj;
                NewsFragmentPresenter.NewsListRequestData newsListRequestData = (NewsFragmentPresenter.NewsListRequestData) this.presenter;
                Object str = NewsFragmentPresenter.TAG;
                newsListRequestData.result = newsContentResult;
                return newsListRequestData;
            case 3:
                // Branch 3: the presenter field is the topic list and obj is an array of combined
                // results.
                List<LifeCircleTopicBean> topics = (List) this.presenter;
                Object str2 = NewsFragmentPresenter.TAG;
                List<CityTopicDetailResponse> details = new ArrayList<>();
                List matchedTopics = new ArrayList();
                // Array entries that are not topic details are dropped.
                for (Object entry : (Object[]) obj) {
                    if (entry instanceof CityTopicDetailResponse) {
                        details.add((CityTopicDetailResponse) entry);
                    }
                }
                // Output follows topic order, and each topic takes the first detail with an equal
                // id; topics without a detail are left out. Example: topics [A, B, C] with details
                // [C, A] give [A, C], each carrying its topic's name.
                for (LifeCircleTopicBean lifeCircleTopicBean : topics) {
                    if (lifeCircleTopicBean != null) {
                        for (CityTopicDetailResponse cityTopicDetailResponse : details) {
                            if (cityTopicDetailResponse != null && lifeCircleTopicBean.getTopicId().equals(cityTopicDetailResponse.getTopicId())) {
                                cityTopicDetailResponse.setTopicName(lifeCircleTopicBean.getTopicName());
                                cityTopicDetailResponse.setTopicId(lifeCircleTopicBean.getTopicId());
                                matchedTopics.add(cityTopicDetailResponse);
                                break;
                            }
                        }
                    }
                }
                return matchedTopics;
            default:
                // Default branch: the presenter field is a topic id string, written onto the
                // detail, which is then returned.
                CityTopicDetailResponse topicDetail = (CityTopicDetailResponse) obj;
                Object str3 = NewsFragmentPresenter.TAG;
                topicDetail.setTopicId((String) this.presenter);
                return topicDetail;
        }
    }
}
