/*
 * Declares the contract between a presenter and a view for a screen that loads news, short video,
 * post and media content and records praise, collect and follow actions. Each Presenter request
 * takes a single parameter object or id and returns nothing, so results can reach the screen only
 * through the View's handle methods. The View is typed on this Presenter through IBaseView.
 * Several handlers receive the original params or an id alongside the response, which lets a view
 * match a reply to the item that started the request.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.AlreadyPraiseVideoListParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.GetNewsBySiteCodeParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.news.OtherSiteParams;
import com.dravator.basic.dao.model.params.news.RecommendVideoListParam;
import com.dravator.basic.dao.model.params.news.RelatedContentParams;
import com.dravator.basic.dao.model.params.news.ShortVideoParams;
import com.dravator.basic.dao.model.params.news.StyleCardContentsParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.FollowUserParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.OtherSiteResult;
import com.dravator.basic.dao.model.response.news.PostDetailResult;
import com.dravator.basic.dao.model.response.news.ShortVideoBindDataResult;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface NewsShortVideoFragmentWrapper {

    /**
     * Every method returns void, so a caller gets no result or error from the call itself; any
     * outcome must be passed to a View handler by the implementation.
     */
    interface Presenter extends IBasePresenter {

        void loadPostDetail(String id);

        void loadNewsContentList(NewsContentListParams params);

        void loadStyleCardContents(StyleCardContentsParams params);

        /**
         * addNewsPraise and cancelNewsPraise take the same NewsAddPraiseParams type, so only the
         * method chosen decides whether praise is added or removed.
         */
        void addNewsPraise(NewsAddPraiseParams params);

        void loadNewsDetail(NewsDetailParams params);

        void loadAlreadyPraiseVideoList(AlreadyPraiseVideoListParams params);

        void followMedia(FollowMediaParams params);

        /**
         * addVideoPraise, addMediaPraise, addPraise and addPostPraise2 all take AddPraiseParams,
         * so the compiler cannot catch a call to the wrong one; the caller must pick the method
         * for the kind of content.
         */
        void addVideoPraise(AddPraiseParams params);

        /**
         * Adding and deleting a media collect share the MediaAddCollectParams type, in the same
         * way as the news praise pair.
         */
        void addMediaCollect(MediaAddCollectParams params);

        void addMediaPraise(AddPraiseParams params);

        void addPraise(AddPraiseParams params);

        void cancelCollect(CancelCollectParams params);

        void loadRecommendVideoList(RecommendVideoListParam params);

        void loadRelatedContent(RelatedContentParams params);

        void cancelNewsPraise(NewsAddPraiseParams params);

        void loadOtherSiteInfo(OtherSiteParams params);

        void loadShortVideo(ShortVideoParams params);

        void addCollect(AddCollectParams params);

        void delMediaCollect(MediaAddCollectParams params);

        void loadNewsDetailPage(NewsDetailParams params);

        void addPostPraise2(AddPraiseParams params);

        void loadNewsBySiteCode(GetNewsBySiteCodeParams params);

        void loadMediaContentDetail(MediaContentDetailParams params);
    }

    /**
     * Every implementation must provide the handlers without a default body. The default handlers
     * are empty, so a view that does not override them drops those results without error.
     */
    interface View extends IBaseView<Presenter> {

        void handleNewsDetailResult(NewsDetailResult newsDetailResult);

        void handleNewsListResult(NewsContentResult newsContentResult);

        void handleCancelCollect(NewsCollectBean newsCollectBean, String actionId);

        void handleAddCollect(NewsCollectBean newsCollectBean, String actionId);

        /**
         * Passing the request params back with the bean lets the view tell which item the praise
         * change applied to; handleCancelPraise follows the same shape.
         */
        void handleAddPraise(NewsPraiseBean newsPraiseBean, NewsAddPraiseParams params);

        void handleCancelPraise(NewsPraiseBean newsPraiseBean, NewsAddPraiseParams params);

        /**
         * The follow result comes with the FollowMediaParams that produced it, so the view does
         * not need to keep its own record of the pending request.
         */
        void handleFollowMedia(CommonResponse commonResponse, FollowMediaParams params);

        void handleMediaDetail(MediaBean mMediaBean);

        void handleMediaAddCollect(CommonResponse commonResponse, String id);

        void handleMediaDelCollect(CommonResponse commonResponse, String id);

        void handleOtherSiteInfo(OtherSiteResult otherSiteResult, String contentId);

        void handleShortVideoBindDataResult(ShortVideoBindDataResult result);

        default void handleRelatedReport(NewsContentResult result, RelatedContentParams params){
        }

        void handleMediaAddPraise(NewsPraiseBean mNewsPraiseBean);

        void handleMediaDelPraise(NewsPraiseBean cancelBean);

        default void handlePostDetailResult(PostDetailResult result) {
        }

        /**
         * Unlike handleMediaAddPraise, the post praise handlers also carry a channelId next to the
         * bean.
         */
        default void handlePostAddPraise(String channelId, NewsPraiseBean mNewsPraiseBean) {
        }

        default void handlePostDelPraise(String channelId, NewsPraiseBean cancelBean) {
        }

        default void handleFollowPost(CommonResponse commonResponse, FollowUserParams params) {
        }
    }
}
