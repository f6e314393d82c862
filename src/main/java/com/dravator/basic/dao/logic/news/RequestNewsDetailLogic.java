/*
 * Loads one news detail and guarantees that the part of the result matching the content type is
 * never null. call() first picks an endpoint: the JSON path when isRequestJson() is set, otherwise
 * the news detail endpoint for content types up to 6 and 8 to 10, or the live detail endpoint for
 * type 7; any other type makes no request. After parsing, the praise count is adjusted, and then a
 * placeholder built with false fills whichever section is still missing for that type. The
 * finished object goes to defaultCallBack.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.BaseDataManager;
import com.dravator.basic.dao.manager.LogicDataManager;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.topic.TopicDetailResult;
import com.dravator.basic.dao.services.NewsService;
import com.dravator.basic.dao.utils.ParseNewsUtils;

import java.io.IOException;

/**
 * request news detail data
 */
public class RequestNewsDetailLogic extends BaseLogic {

    public final NewsDetailParams detailParams;

    public RequestNewsDetailLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        detailParams = (NewsDetailParams) getCommonParams();
    }

    public RequestNewsDetailLogic(Context context, RemoteCallbackList service,
                                  Bundle data) {
        super(context, service, data);
        detailParams = (NewsDetailParams) getCommonParams();
    }


    @Override
    public void invokeLogic() {

        RequestAction<NewsDetailResult> action = new RequestAction<NewsDetailResult>(defaultCallBack) {
            @Override
            public final NewsDetailResult call() {
                BaseDataManager dataMgr = LogicDataManager.getInstance(context).newsDataManager;
                // Starts as an empty result, so the praise check and placeholder steps below still
                // work when no request is made or execute() throws.
                NewsDetailResult newsDetailResult = new NewsDetailResult();
                int contentType = detailParams.getContentType();
                NewsService service = (NewsService) dataMgr.service;
                try {
                    // The JSON flag is checked first and wins over contentType; contentType is
                    // still used afterwards to choose the placeholder.
                    if (detailParams.isRequestJson()) {
                        newsDetailResult = ParseNewsUtils.parseNewsDetailJson(
                                service.requestNewsDetail(detailParams.getJsonPath()).execute());
                    } else if (contentType <= 6 || contentType == 8 || contentType == 9 || contentType == 10) {
                        // Covers 0 and negative types as well as 1 to 6 and 8, 9, 10; contentType
                        // is passed on to the parser.
                        newsDetailResult = ParseNewsUtils.parseNewsDetail(
                                service.requestNewsDetail(detailParams.getMapNotNull()).execute(), contentType);
                    } else if (contentType == 7) {
                        // Type 7 alone uses the live detail endpoint. A type such as 11 matches no
                        // branch and keeps the empty result.
                        newsDetailResult = ParseNewsUtils.parseNewsDetail(
                                service.requestLiveDetail(detailParams.getMapNotNull()).execute(), contentType);
                    }
                } catch (IOException e) {
                    // The exception is only printed; because the assignment never ran,
                    // newsDetailResult stays the empty object created above.
                    e.printStackTrace();
                }

                if (newsDetailResult.getArticleDetailResult() != null){
                    int praiseCount = newsDetailResult.getArticleDetailResult().getPraiseCount();
                    int isPraise = newsDetailResult.getArticleDetailResult().getIsPraise();
                    // Example: praiseCount 0 with isPraise 1 becomes 1, so a praised item never
                    // reports zero praises; praiseCount 5 stays 5, since the else branch just
                    // reads the same value back.
                    if (praiseCount == 0 && isPraise == 1){
                        praiseCount = 1;
                    }else {
                        praiseCount = newsDetailResult.getArticleDetailResult().getPraiseCount();
                    }
                    newsDetailResult.getArticleDetailResult().setPraiseCount(praiseCount);
                }
                // Types 1 to 5 and 8 to 10 get an article placeholder, 6 a topic, 7 a live bean,
                // and every other type a comment list. So type 0, although fetched through
                // requestNewsDetail, gets the comment list placeholder.
                if ((0 < contentType && contentType < 6)
                        || (8 <= contentType && contentType <= 10)) {
                    if (newsDetailResult.getArticleDetailResult() == null) {
                        newsDetailResult.setArticleDetailResult(new ArticleDetailResult(false));
                    }
                } else if (contentType == 6) {
                    if (newsDetailResult.getTopicDetailResult() == null) {
                        newsDetailResult.setTopicDetailResult(new TopicDetailResult(false));
                    }
                } else if (contentType == 7) {
                    if (newsDetailResult.getLiveDetailResult() == null) {
                        newsDetailResult.setLiveDetailResult(new NewsLiveBean(false));
                    }
                } else {
                    //部分直播、专题、简介取得是评论
                    if (newsDetailResult.getCommentListResult() == null) {
                        newsDetailResult.setCommentListResult(new CommentListResult(false));
                    }
                }
                return newsDetailResult;
            }

        };
        fireConcurrenceTask(action);
    }

}
