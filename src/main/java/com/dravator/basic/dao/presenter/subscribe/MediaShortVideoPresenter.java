/*
 * Turns the short video page's actions into requests and routes each answer back to the matching
 * view handler. Almost every request method hands its params and a logic class to sendRequest.
 * onSuccess then compares the returned tag with those class names and casts the response and
 * params to the types that logic uses. The goods link bind data alone goes through
 * ContentGoodsLinkLoader and its own subscriber. Three different requests end in the same
 * handlePaiList, and pai answers that onSuccess cannot use are sent on to view.handleError.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.news.AddCollectLogic;
import com.dravator.basic.dao.logic.news.CancelCollectLogic;
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic;
import com.dravator.basic.dao.logic.news.OtherSiteLogic;
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic;
import com.dravator.basic.dao.logic.record.GetMyPaipaiListLogic;
import com.dravator.basic.dao.logic.record.PublishPaiPaiLogic;
import com.dravator.basic.dao.logic.subscribe.DeletePaiPaiLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.GetMediaNewsListByTypeLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddCollectLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelCollectLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.ObtainAllPaiLogic;
import com.dravator.basic.dao.logic.subscribe.RequestMediaContentDetailLogic;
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
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.OtherSiteResult;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.subscribe.PaiResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.ContentGoodsLinkLoader;
import com.dravator.basic.dao.wrapper.subscribe.MediaShortVideoWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for a media short video page: detail, praise, collect, follow, pai lists and the
 * goods link bound to the video. Results return to onSuccess keyed by logic class name.
 */
public class MediaShortVideoPresenter extends BasePresenter<MediaShortVideoWrapper.View> implements MediaShortVideoWrapper.Presenter {

    /**
     * Context and view go to BasePresenter, and every handler below calls the inherited view
     * field; only requestShortVideo checks it for null, so the other paths expect a view to be
     * attached when a result arrives.
     */
    public MediaShortVideoPresenter(Context context, MediaShortVideoWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestMediaContentDetail(MediaContentDetailParams detailParams) {
        // The logic class given here is also the tag that onSuccess matches, so a request sent
        // with a class that no branch names never reaches a view handler.
        sendRequest(detailParams, RequestMediaContentDetailLogic.class);
    }

    @Override
    public void requestNewsDetail(NewsDetailParams detailParams) {
        // Answered as a NewsDetailResult, which onSuccess passes to handleNewsDetailResult without
        // reading params.
        sendRequest(detailParams, RequestNewsDetailLogic.class);
    }

    @Override
    public void requestOtherSite(OtherSiteParams otherSiteParams) {
        // onSuccess reads getOtherSite from the params it receives and hands that value to the
        // view together with the OtherSiteResult.
        sendRequest(otherSiteParams, OtherSiteLogic.class);
    }

    /** The bind data comes back through DispatchingCallback kind 22, which hands it to the view. */
    @Override
    public void requestShortVideo(ShortVideoParams videoParams) {
        // The loader's result reaches the view only if one is attached; an error is only printed,
        // so on failure the view is never told.
        ContentGoodsLinkLoader.load(videoParams).subscribe(result -> {
            if (view != null) {
                view.handleShortVideoBindDataResult(result);
            }
        }, Throwable::printStackTrace);
    }

    @Override
    public void requestAllPai(ObtainAllPaiParams obtainAllPaiParams) {
        // The all-pai list, the by-type list and my pai list all end in handlePaiList, so the view
        // cannot tell from that call which request answered.
        sendRequest(obtainAllPaiParams, ObtainAllPaiLogic.class);
    }

    @Override
    public void requestFollowMedia(FollowMediaParams params) {
        // The whole FollowMediaParams object is handed back to handleFollowMedia, so the view can
        // see which request the CommonResponse belongs to.
        sendRequest(params, FollowMediaLogic.class);
    }

    @Override
    public void requestContentListByType(GetContentListByTypeParams params) {
        // Sent with GetMediaNewsListByTypeLogic, whose answer onSuccess treats like the all-pai
        // list: a NewsContentResult goes to handlePaiList, anything else goes to handleError.
        sendRequest(params, GetMediaNewsListByTypeLogic.class);
    }

    @Override
    public void requestNewsAddPraise(NewsAddPraiseParams addPraiseParams) {
        // Add and cancel praise take the same NewsAddPraiseParams type; only the logic class
        // decides whether handleAddPraise or handleCancelPraise gets the NewsPraiseBean.
        sendRequest(addPraiseParams, NewsAddPraiseLogic.class);
    }

    @Override
    public void requestNewsCancelPraise(NewsAddPraiseParams addPraiseParams) {
        sendRequest(addPraiseParams, NewsCancelPraiseLogic.class);
    }

    @Override
    public void requestNewsAddCollect(AddCollectParams addCollectParams) {
        // handleAddCollect receives the single contentId from these params, while the cancel
        // branch passes getContentIds instead.
        sendRequest(addCollectParams, AddCollectLogic.class);
    }

    @Override
    public void requestNewsCancelCollect(CancelCollectParams cancelCollectParams) {
        sendRequest(cancelCollectParams, CancelCollectLogic.class);
    }

    @Override
    public void requestMediaAddCollect(MediaAddCollectParams collectParams) {
        // Add and cancel both use MediaAddCollectParams, and onSuccess casts params to that type
        // in both branches before reading getContentId.
        sendRequest(collectParams, MediaAddCollectLogic.class);
    }

    @Override
    public void requestMediaCancelCollect(MediaAddCollectParams collectParams) {
        sendRequest(collectParams, MediaDelCollectLogic.class);
    }

    @Override
    public void requestMediaAddPraise(AddPraiseParams params) {
        // Add and delete praise share AddPraiseParams; neither praise branch in onSuccess reads
        // params, only the NewsPraiseBean.
        sendRequest(params, MediaAddPraiseLogic.class);
    }

    @Override
    public void requestPublishPaipai(PublishPaipaiParams publishPaipaiParams) {
        // The publish answer is a CommonResponse passed to handlePublishPaiPai with no params.
        sendRequest(publishPaipaiParams, PublishPaiPaiLogic.class);
    }

    @Override
    public void requestMediaDelPraise(AddPraiseParams params) {
        sendRequest(params, MediaDelPraiseLogic.class);
    }

    @Override
    public void requestMyPaipai(GetMyPaipaiParams params) {
        // The answer is a PaiResult, and onSuccess wraps its media beans into list items before
        // showing them.
        sendRequest(params, GetMyPaipaiListLogic.class);
    }

    @Override
    public void requestDeletePaipai(DeletePaiPaiParams params) {
        // Delete answers a CommonResponse, passed to handleDeletePai without the params.
        sendRequest(params, DeletePaiPaiLogic.class);
    }

    @Override
    public void onSuccess(String tag, BaseResponse response, Parcelable params) {
        // Tags are compared as strings, with equals called on the class name, so a null tag
        // matches no branch, and an unknown tag is ignored in the same way.
        if (OtherSiteLogic.class.getName().equals(tag)) {
            view.handleOtherSiteInfo((OtherSiteResult) response, ((OtherSiteParams) params).getOtherSite());
        } else if (TextUtils.equals(RequestMediaContentDetailLogic.class.getName(), tag)) {
            view.handleMediaDetail((MediaBean) response);
        } else if (RequestNewsDetailLogic.class.getName().equals(tag)) {
            view.handleNewsDetailResult((NewsDetailResult) response);
        } else if (AddCollectLogic.class.getName().equals(tag)) {
            // Each cast assumes the logic class returned the named type; a response or params of
            // any other type throws ClassCastException here.
            view.handleAddCollect((NewsCollectBean) response, ((AddCollectParams) params).getContentId());
        } else if (CancelCollectLogic.class.getName().equals(tag)) {
            view.handleCancelCollect((NewsCollectBean) response, ((CancelCollectParams) params).getContentIds());
        } else if (NewsAddPraiseLogic.class.getName().equals(tag)) {
            view.handleAddPraise((NewsPraiseBean) response);
        } else if (NewsCancelPraiseLogic.class.getName().equals(tag)) {
            view.handleCancelPraise((NewsPraiseBean) response);
        } else if (MediaAddCollectLogic.class.getName().equals(tag)) {
            view.handleMediaAddCollect((CommonResponse) response, ((MediaAddCollectParams) params).getContentId());
        } else if (MediaDelCollectLogic.class.getName().equals(tag)) {
            // The cast to MediaAddCollectParams holds because requestMediaCancelCollect only
            // accepts that type.
            view.handleMediaDelCollect((CommonResponse) response, ((MediaAddCollectParams) params).getContentId());
        } else if (MediaAddPraiseLogic.class.getName().equals(tag)) {
            view.handleMediaAddPraise((NewsPraiseBean) response);
        } else if (MediaDelPraiseLogic.class.getName().equals(tag)) {
            view.handleMediaDelPraise((NewsPraiseBean) response);
        } else if (FollowMediaLogic.class.getName().equals(tag)) {
            view.handleFollowMedia((CommonResponse) response, (FollowMediaParams) params);
        } else if (PublishPaiPaiLogic.class.getName().equals(tag)) {
            view.handlePublishPaiPai((CommonResponse) response);
        } else if (DeletePaiPaiLogic.class.getName().equals(tag)) {
            view.handleDeletePai((CommonResponse) response);
        } else if (GetMyPaipaiListLogic.class.getName().equals(tag)) {
            PaiResult paiResult = (PaiResult) response;
            // Example: a PaiResult listing three media beans becomes three NewsItemBeans in the
            // same order, each holding one bean through setMediaBean, all inside a new
            // NewsContentResult. An empty list still yields an empty result for handlePaiList.
            if (paiResult.getList() != null) {
                // each pai becomes a list item carrying its media bean
                List<NewsItemBean> items = new ArrayList<>();
                for (int i = 0; i < paiResult.getList().size(); i++) {
                    NewsItemBean item = new NewsItemBean();
                    item.setMediaBean(paiResult.getList().get(i));
                    items.add(item);
                }
                NewsContentResult result = new NewsContentResult();
                result.setList(items);
                view.handlePaiList(result);
            } else {
                // A missing list is reported as an error, carrying the tag along with the
                // response's own code and text.
                view.handleError(true, tag, response._responseCode, response._response);
            }
        } else if (ObtainAllPaiLogic.class.getName().equals(tag)
                || GetMediaNewsListByTypeLogic.class.getName().equals(tag)) {
            // The instanceof test chooses the branch, so a response of another type goes to
            // handleError instead of being cast.
            if (response instanceof NewsContentResult) {
                view.handlePaiList((NewsContentResult) response);
            } else {
                view.handleError(true, tag, response._responseCode, response._response);
            }
        }
    }

    @Override
    public void handleError(boolean isLogicType, String requestKey, int errorCode, String errorData) {
        // Passes all four values straight through in the same order, with no filtering by tag or
        // code.
        view.handleError(isLogicType, requestKey, errorCode, errorData);
    }
}
