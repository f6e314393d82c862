/*
 * Presenter for a news detail screen that loads the article and its text info and adds or cancels
 * a collect and a praise. Each request method passes its parameters and a logic class to
 * sendRequest. onSuccess then matches the callback tag against those classes' names and casts the
 * response to the type the matching view handler expects. Errors go to the view unchanged.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.AddCollectLogic;
import com.dravator.basic.dao.logic.news.CancelCollectLogic;
import com.dravator.basic.dao.logic.news.GetArticlesTxtInfoLogic;
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic;
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.GetArticlesTxtInfoParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.NewsDetailActivityWrapper;

public class NewsDetailActivityPresenter extends BasePresenter<NewsDetailActivityWrapper.View>
        implements NewsDetailActivityWrapper.Presenter {

    public NewsDetailActivityPresenter(Context context, NewsDetailActivityWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestNewsDetail(NewsDetailParams param) {
        // The logic class chosen here must be the one whose name onSuccess checks, or the response
        // is never delivered to the view.
        sendRequest(param, RequestNewsDetailLogic.class);
    }

    @Override
    public void requestAddCollect(AddCollectParams params) {
        sendRequest(params, AddCollectLogic.class);
    }

    @Override
    public void requestCancelCollect(CancelCollectParams params) {
        sendRequest(params, CancelCollectLogic.class);
    }

    @Override
    public void requestAddPraise(NewsAddPraiseParams params) {
        sendRequest(params, NewsAddPraiseLogic.class);
    }

    @Override
    public void requestCancelPraise(NewsAddPraiseParams params) {
        // Cancelling a praise takes the same NewsAddPraiseParams type as adding one. Only the
        // logic class differs.
        sendRequest(params, NewsCancelPraiseLogic.class);
    }

    @Override
    public void requestArticlesTxtInfo(GetArticlesTxtInfoParams articlesTxtInfoParams) {
        sendRequest(articlesTxtInfoParams, GetArticlesTxtInfoLogic.class);
    }

    @Override
    public void onSuccess(String tag, BaseResponse baseResponse, Parcelable params) {
        // Tags are compared with fully qualified class names, and a tag that matches none is
        // ignored. Each cast assumes the named logic produced that response type. A different type
        // would throw ClassCastException here.
        if (RequestNewsDetailLogic.class.getName().equals(tag)) {
            view.handleNewsDetailResult((NewsDetailResult) baseResponse);
        } else if (AddCollectLogic.class.getName().equals(tag)) {
            view.handleAddCollect((NewsCollectBean) baseResponse);
        } else if (CancelCollectLogic.class.getName().equals(tag)) {
            view.handleCancelCollect((NewsCollectBean) baseResponse);
        } else if (NewsAddPraiseLogic.class.getName().equals(tag)) {
            NewsPraiseBean bean = (NewsPraiseBean) baseResponse;
            view.handleAddPraise(bean);
        } else if (NewsCancelPraiseLogic.class.getName().equals(tag)) {
            view.handleCancelPraise((NewsPraiseBean) baseResponse);
        } else if (GetArticlesTxtInfoLogic.class.getName().equals(tag)) {
            view.handleArticlesTxtInfo((GetArticlesTxtInfoResponse) baseResponse);
        }
    }

    @Override
    public void handleError(boolean isLoadMore, String tag, int statusCode, String errorMsg) {
        // Errors from every request go to the view with the tag, so the view must use the tag to
        // tell which action failed.
        view.handleError(isLoadMore, tag, statusCode, errorMsg);
    }
}
