package com.dravator.basic.news.fragment;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.LeaderHomeCardBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Focus news channel ("eerduosijujiao"): the leader cards received so far are shown above the banner
 * together with the first page of news.
 */
@Route(path = "/news/fragment/NxwJuJiaoNewsFragment")
public class NxwJuJiaoNewsFragment extends NewsFragment {
    public final List<LeaderHomeCardBean> leaderCards = new ArrayList<>();

    @Override
    public void handleLeaderCardData(LeaderHomeCardBean leaderHomeCardBean) {
        if (leaderHomeCardBean != null && !leaderCards.contains(leaderHomeCardBean)) {
            leaderCards.add(leaderHomeCardBean);
        }
    }

    @Override
    public void handleNewsListResult(NewsContentResult newsContentResult) {
        if (isRefresh) {
            combineLeaderNews(this, leaderCards, newsContentResult.getList());
        }
        handleNewsListSelf(newsContentResult);
    }

    /**
     * Puts the leader cards in the row above the banner of a first page that has news; without cards
     * or news the row goes.
     */
    public static void combineLeaderNews(NxwJuJiaoNewsFragment fragment, List<LeaderHomeCardBean> leaders, List<?> news) {
        if (leaders.isEmpty() || news == null || news.isEmpty()) {
            fragment.aboveBannerHeaderListAdapter.removeByType(HEADER_LEADER);
        } else {
            fragment.rvOnBanner.setVisibility(View.VISIBLE);
            fragment.aboveBannerHeaderListAdapter.updateOrInsert(true, new ChannelHeaderData(HEADER_LEADER, (List) leaders));
        }
    }
}
