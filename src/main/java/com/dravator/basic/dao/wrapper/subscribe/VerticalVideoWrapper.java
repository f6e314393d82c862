/*
 * Drives a vertical video screen: the presenter fetches media content and news details, follows
 * media, and adds or removes collects and praises, and the view receives each outcome. Praise and
 * collect come in two families, one using subscribe-package params and one using news-package
 * params, each with its own presenter methods.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface VerticalVideoWrapper {
    interface View extends IBaseView<Presenter> {
        void handleMediaContentDetail(MediaBean result);

        /**
         * Gets the FollowMediaParams back alongside the response, so the handler can tie the
         * outcome to the media that was followed.
         */
        void handleFollowMedia(CommonResponse commonResponse, FollowMediaParams params);

        void handleNewsDetailResult(NewsDetailResult newsDetailResult);

        /**
         * The collect handlers share NewsCollectBean, and the four praise handlers share
         * NewsPraiseBean as their argument type.
         */
        void handleAddCollect(NewsCollectBean commonResponse);

        void handleCancelCollect(NewsCollectBean commonResponse);

        void handleAddPraise(NewsPraiseBean commonResponse);

        void handleCancelPraise(NewsPraiseBean newsPraiseBean);

        void handleMediaAddPraise(NewsPraiseBean newsPraiseBean);

        void handleMediaDelPraise(NewsPraiseBean newsPraiseBean);

        void handleDeletePai(CommonResponse commonResponse);
    }

    interface Presenter extends IBasePresenter {
        void getMediaContentDetail(MediaContentDetailParams mediaContentDetailParams);

        void followMedia(FollowMediaParams selectItemParams);

        void getNewsDetail(NewsDetailParams newsDetailParams);

        void addCollect(AddCollectParams addCollectParams);

        void cancelCollect(CancelCollectParams cancelCollectParams);

        void addPraise(AddPraiseParams addPraiseParams);

        /**
         * Uses the same AddPraiseParams type as addPraise; only the method chosen marks the
         * request as a removal.
         */
        void cancelPraise(AddPraiseParams addPraiseParams);

        void addNewsPraise(NewsAddPraiseParams addPraiseParams);

        void addMediaCollect(MediaAddCollectParams addCollectParams);

        void cancelNewsPraise(NewsAddPraiseParams newsAddPraiseParams);

        /**
         * Shares MediaAddCollectParams with addMediaCollect, while the news collect pair uses
         * separate add and cancel param types.
         */
        void cancelMediaCollect(MediaAddCollectParams addCollectParams);

    }
}
