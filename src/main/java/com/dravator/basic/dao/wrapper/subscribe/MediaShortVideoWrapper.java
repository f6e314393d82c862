/*
 * Declares the view and presenter contract for short video and Pai content: details, other-site
 * info, Pai lists, following, praise, collect, publishing and deleting. Each presenter request
 * takes one params object. Several view callbacks also take the request's FollowMediaParams, a
 * videoId, a collectType or an id to tie the result to its item. News and media praise and collect
 * use separate request and callback pairs with different params types.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.alrecord.GetMyPaipaiParams;
import com.dravator.basic.dao.model.params.alrecord.PublishPaipaiParams;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.news.OtherSiteParams;
import com.dravator.basic.dao.model.params.news.ShortVideoParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.DeletePaiPaiParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.GetContentListByTypeParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.params.subscribe.ObtainAllPaiParams;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.OtherSiteResult;
import com.dravator.basic.dao.model.response.news.ShortVideoBindDataResult;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface MediaShortVideoWrapper {
    interface View extends IBaseView<Presenter> {
        void handleNewsDetailResult(NewsDetailResult newsDetailResult);

        /**
         * The videoId comes with the OtherSiteResult so the view can match the result to the video
         * it was requested for.
         */
        void handleOtherSiteInfo(OtherSiteResult otherSiteResult, String videoId);

        void handlePaiList(NewsContentResult newsContentResult);

        /**
         * Hands back the request's FollowMediaParams, so what was followed can be read from them
         * rather than from the generic CommonResponse.
         */
        void handleFollowMedia(CommonResponse commonResponse, FollowMediaParams params);

        void handleShortVideoBindDataResult(ShortVideoBindDataResult bindDataResult);

        /**
         * Add and cancel praise both deliver a NewsPraiseBean, so the callback invoked, not the
         * type, tells the view which way it went.
         */
        void handleAddPraise(NewsPraiseBean newsPraiseBean);

        void handleCancelPraise(NewsPraiseBean newsPraiseBean);

        /**
         * The collectType travels with the NewsCollectBean, which add and cancel share, so the
         * view can tell which collect type the result applies to.
         */
        void handleAddCollect(NewsCollectBean newsCollectBean, String collectType);

        void handleCancelCollect(NewsCollectBean newsCollectBean, String collectType);

        //门户资讯、排排精选
        void handleMediaAddCollect(CommonResponse commonResponse, String id);

        /**
         * As with the add callback, the id says which item this generic CommonResponse belongs to.
         */
        void handleMediaDelCollect(CommonResponse commonResponse, String id);

        void handleMediaAddPraise(NewsPraiseBean newsPraiseBean);

        void handleMediaDelPraise(NewsPraiseBean newsPraiseBean);

        //排排源（同见详情）
        void handleMediaDetail(MediaBean mediaBean);

        //我的排排（发布排排）
        void handlePublishPaiPai(CommonResponse commonResponse);

        //删除 排排精选、排排源
        void handleDeletePai(CommonResponse commonResponse);

    }

    interface Presenter extends IBasePresenter {
        //排排源（同见详情）
        void requestMediaContentDetail(MediaContentDetailParams detailParams);

        void requestNewsDetail(NewsDetailParams detailParams);

        void requestOtherSite(OtherSiteParams otherSiteParams);

        void requestShortVideo(ShortVideoParams videoParams);

        void requestAllPai(ObtainAllPaiParams obtainAllPaiParams);

        void requestFollowMedia(FollowMediaParams params);

        void requestContentListByType(GetContentListByTypeParams params);

        /**
         * News praise add and cancel share NewsAddPraiseParams, while news collect add and cancel
         * take AddCollectParams and CancelCollectParams respectively.
         */
        void requestNewsAddPraise(NewsAddPraiseParams addPraiseParams);

        void requestNewsCancelPraise(NewsAddPraiseParams addPraiseParams);

        void requestNewsAddCollect(AddCollectParams addCollectParams);

        void requestNewsCancelCollect(CancelCollectParams cancelCollectParams);

        /**
         * Media collect add and cancel share MediaAddCollectParams, so the params alone do not say
         * whether to add or cancel; the method called does.
         */
        void requestMediaAddCollect(MediaAddCollectParams collectParams);

        void requestMediaCancelCollect(MediaAddCollectParams collectParams);

        void requestMediaAddPraise(AddPraiseParams params);

        //我的排排（发布排排）
        void requestPublishPaipai(PublishPaipaiParams publishPaipaiParams);

        /**
         * Takes the same AddPraiseParams as requestMediaAddPraise, so the method, not the params,
         * selects deleting the praise.
         */
        void requestMediaDelPraise(AddPraiseParams params);

        //我的排排
        void requestMyPaipai(GetMyPaipaiParams params);

        //删除 排排精选、排排源
        void requestDeletePaipai(DeletePaiPaiParams params);
    }
}
