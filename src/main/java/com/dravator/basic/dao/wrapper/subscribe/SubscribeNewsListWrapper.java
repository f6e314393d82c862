/*
 * Covers news lists around subscriptions: the presenter loads a plain list, hot lists with a
 * separate more-page call, media search, paged keyword search and the follow list, and the view
 * has one handler per result kind.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.model.params.subscribe.FollowListParams;
import com.dravator.basic.dao.model.params.subscribe.HotListParams;
import com.dravator.basic.dao.model.params.subscribe.SearchMediaItemParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface SubscribeNewsListWrapper {
    interface View extends IBaseView<Presenter> {
        void handleHotListResult(NewsContentResult result);

        /**
         * Has an empty default body, so implementers need not override it, and a call does nothing
         * unless they do.
         */
        default void handleSearchDgMediaResult(SubscribeRecommendListResult result) {

        }

        void handleRecommendListResult(SubscribeRecommendListResult result);

        void handleSearchListResult(NewsContentResult result);

        void handleFollowListResult(NewsContentResult result);

        void handleNewsList(NewsContentResult result);

    }

    interface Presenter extends IBasePresenter {
        void loadNewsList();

        void getHotList(HotListParams params);

        void getHotListMore(HotListParams params);

        void searchMediaItem(SearchMediaItemParams params);

        /**
         * Takes the page number and keyword directly rather than a params object, unlike the
         * hot-list and follow-list calls.
         */
        void searchNewsList(int page, String keyword);

        void searchNewsPage(int page, String keyword);

        void getFollowList(FollowListParams params);

    }
}
