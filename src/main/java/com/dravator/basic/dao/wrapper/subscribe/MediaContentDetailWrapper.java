/*
 * Contract between a media content detail view and its presenter. The presenter takes one params
 * object per operation, and the view gets a typed result for each. Praise add and delete share
 * AddPraiseParams, and collect add and delete share MediaAddCollectParams, so the method chosen,
 * not the params, gives the direction.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.news.GetArticlesTxtInfoParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface MediaContentDetailWrapper {
    interface View extends IBaseView<Presenter> {

        void handleArticlesTxtInfo(GetArticlesTxtInfoResponse response);

        void handleContentDetail(MediaBean mediaBean);

        void handleAddPraise(NewsPraiseBean newsPraiseBean);

        void handleAddCollect(NewsCollectBean newsCollectBean);

        /**
         * Add and delete collect both report a NewsCollectBean, so the callback invoked is what
         * tells them apart.
         */
        void handleDelCollect(NewsCollectBean newsCollectBean);

        void handleDelPraise(NewsPraiseBean newsPraiseBean);

        /**
         * No presenter method declared here pairs with this callback or with handleDelMedia.
         */
        void handleFollowMedia(CommonResponse commonResponse);

        void handleDelMedia(CommonResponse commonResponse);
    }

    interface Presenter extends IBasePresenter {
        void requestArticlesTxtInfo(GetArticlesTxtInfoParams params);

        void requestContentDetail(MediaContentDetailParams params);

        void requestAddPraise(AddPraiseParams params);

        void requestAddMediaCollect(MediaAddCollectParams params);

        void requestDelMediaCollect(MediaAddCollectParams params);

        void requestDelPraise(AddPraiseParams params);

    }
}
