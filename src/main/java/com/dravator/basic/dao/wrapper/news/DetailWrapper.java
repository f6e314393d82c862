/*
 * Declares a news detail contract. The Presenter requests the detail and adds or cancels praise,
 * using NewsDetailParams or NewsAddPraiseParams. The View receives detail, praise, collect and
 * related content results. Three View callbacks, for media follow, media unfollow and reporters,
 * have empty default bodies, so implementers need not override them.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

import java.util.List;

public interface DetailWrapper {

    interface View extends IBaseView<Presenter> {

        /**
         * The default body does nothing, so a View that ignores follow changes compiles without
         * overriding it.
         */
        default void handleDelMedia(CommonResponse response){
            //关注取消
        }

        default void handleFollowMedia(CommonResponse response){
            //关注成功

        }

        /**
         * Takes a raw List, which the default body discards.
         */
        default void handleReporter(List reporters){
        }

        /**
         * 处理新闻详情结果
         *
         * @param newsDetailResult 新闻详情结果
         */
        void handleNewsDetailResult(NewsDetailResult newsDetailResult);

        void handleAddPraise(NewsPraiseBean newsPraiseBean);

        /**
         * The collect callbacks sit on the View even though this Presenter declares no collect
         * request.
         */
        void handleCancelCollect(NewsCollectBean newsCollectBean);

        void handleAddCollect(NewsCollectBean newsCollectBean);

        void handleCancelPraise(NewsPraiseBean newsPraiseBean);

        void handleRelatedContent(NewsContentResult newsContentResult);
    }

    /**
     * Adding and cancelling praise share the same NewsAddPraiseParams type.
     */
    interface Presenter extends IBasePresenter {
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
         * 请求新闻详情
         *
         * @param newsDetailParams 请求新闻详情参数
         */
        void requestNewsDetail(NewsDetailParams newsDetailParams);
    }
}
