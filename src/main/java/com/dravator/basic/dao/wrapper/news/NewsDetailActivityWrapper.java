/*
 * Declares a news detail screen contract with six Presenter requests and six View callbacks:
 * article text info, detail, add and cancel praise, and add and cancel collect. Each request takes
 * its own params type, except that adding and cancelling praise share NewsAddPraiseParams. Each
 * callback takes the matching result type.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.GetArticlesTxtInfoParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface NewsDetailActivityWrapper {


    /**
     * Praise and collect callbacks come as add and cancel pairs over the same bean type, so only
     * the callback chosen distinguishes adding from cancelling.
     */
    interface View extends IBaseView<Presenter> {

        /**
         * 处理文章文本信息
         *
         * @param getArticlesTxtInfoResponse 文章文本信息
         */
        void handleArticlesTxtInfo(GetArticlesTxtInfoResponse getArticlesTxtInfoResponse);

        /**
         * 处理新闻详情结果
         *
         * @param newsDetailResult 新闻详情结果
         */
        void handleNewsDetailResult(NewsDetailResult newsDetailResult);

        void handleAddPraise(NewsPraiseBean newsPraiseBean);

        void handleCancelCollect(NewsCollectBean newsCollectBean);

        /**
         * Receives the same NewsCollectBean type as handleCancelCollect.
         */
        void handleAddCollect(NewsCollectBean newsCollectBean);

        /**
         * Receives the same NewsPraiseBean type as handleAddPraise.
         */
        void handleCancelPraise(NewsPraiseBean newsPraiseBean);
    }

    /**
     * Unlike DetailWrapper's Presenter, this one declares collect and article text requests
     * alongside the detail and praise ones.
     */
    interface Presenter extends IBasePresenter {
        /**
         * 请求文章文本信息
         *
         * @param getArticlesTxtInfoParams 请求参数
         */
        void requestArticlesTxtInfo(GetArticlesTxtInfoParams getArticlesTxtInfoParams);

        /**
         * 新闻取消点赞
         *
         * @param newsAddPraiseParams 添加参数
         */
        void requestCancelPraise(NewsAddPraiseParams newsAddPraiseParams);

        /**
         * 请求点赞
         *
         * @param newsAddPraiseParams 添加参数
         */
        void requestAddPraise(NewsAddPraiseParams newsAddPraiseParams);

        /**
         * 新闻取消收藏
         *
         * @param cancelCollectParams 取消参数
         */
        void requestCancelCollect(CancelCollectParams cancelCollectParams);

        /**
         * 新闻添加收藏
         *
         * @param addCollectParams 添加参数
         */
        void requestAddCollect(AddCollectParams addCollectParams);

        /**
         * 请求新闻详情
         *
         * @param newsDetailParams 请求新闻详情参数
         */
        void requestNewsDetail(NewsDetailParams newsDetailParams);
    }
}
