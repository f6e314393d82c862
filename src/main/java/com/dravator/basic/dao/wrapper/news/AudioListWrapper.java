/*
 * Declares a View that receives an audio list result, the results of adding and cancelling praise,
 * and news detail and media detail results. The Presenter declares nothing of its own.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface AudioListWrapper {

    interface View extends IBaseView<Presenter> {

        void handleAudioListResult(NewsContentResult newsContentResult);


        /**
         * 处理列表中的点赞
         *
         * @param newsPraiseBean 点赞响应结果
         * @param id
         */
        void handleAddPraise(NewsPraiseBean newsPraiseBean, String id);

        /**
         * 处理列表中的取消点赞
         *
         * @param newsPraiseBean 点赞响应结果
         * @param id
         */
        void handleCancelPraise(NewsPraiseBean newsPraiseBean, String id);

        /**
         * Receives the request parameters alongside the result, so an implementation can relate
         * the reply to the request it answers.
         */
        void handleNewsDetailResult(NewsDetailResult newsDetailResult, NewsDetailParams newsDetailParams);

        /**
         * Like handleNewsDetailResult, hands over the MediaBean together with a
         * MediaContentDetailParams object.
         */
        void handleMediaDetail(MediaBean mediaBean, MediaContentDetailParams mediaContentDetailParams);
    }

    interface Presenter extends IBasePresenter {
    }
}
