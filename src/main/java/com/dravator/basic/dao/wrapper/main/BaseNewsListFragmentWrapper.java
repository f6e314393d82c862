/*
 * Defines the shared contract for news list fragments: the presenter offers praise, collect and
 * follow actions on news, media and users, and the view receives their outcomes. Praise and
 * collect results arrive as typed beans, while subscribe results come back as a CommonResponse
 * together with the FollowMediaParams that were sent. Two callbacks have no-op defaults, so an
 * implementing view needs only the six abstract handlers.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsNRRPraiseData;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface BaseNewsListFragmentWrapper {

    interface View extends IBaseView<Presenter> {
        /**
         * Default no-op: told when a follow or unfollow of a user has gone through.
         */
        default void handleFollowUserChanged() {

        }
        /**
         * Add and cancel praise both deliver a NewsPraiseBean, so a view tells them apart only by
         * which handler is called.
         */
        void handleAddPraise(NewsPraiseBean data);

        void handleCancelPraise(NewsPraiseBean data);

        void handleAddCollect(NewsCollectBean data);

        void handleCancelCollect(NewsCollectBean data);

        /**
         * The FollowMediaParams are handed back with the response, so the view knows which media a
         * result belongs to without keeping state of its own.
         */
        void handleAddSubscribe(CommonResponse data, FollowMediaParams model);

        void handleDelSubscribe(CommonResponse data, FollowMediaParams model);

        /**
         * Default no-op; the id argument lets a view tell which item a praise result belongs to.
         */
        default void showNewsPraiseResult(NewsNRRPraiseData data, String id) {
        }
    }

    interface Presenter extends IBasePresenter {
        /**
         * News praise takes NewsAddPraiseParams for both add and cancel, while addPraise and
         * cancelPraise share AddPraiseParams.
         */
        void addNewsPraise(NewsAddPraiseParams model);

        /**
         * Following and unfollowing a user take a bare target id string, unlike the media actions,
         * which take FollowMediaParams.
         */
        void followUser(String targetUserId);

        void addPraise(AddPraiseParams model);

        void addCollect(AddCollectParams model);

        void cancelPraise(AddPraiseParams model);

        void cancelCollect(CancelCollectParams model);

        void addMediaCollect(MediaAddCollectParams model);

        void cancelNewsPraise(NewsAddPraiseParams model);

        void cancelMediaCollect(MediaAddCollectParams model);


        void followMedia(FollowMediaParams model);


        void unfollowMedia(FollowMediaParams model);

        void unfollowUser(String targetUserId);
    }
}
