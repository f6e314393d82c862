/*
 * Registered with ARouter under /news/newsService, this NewsModuleService lets callers that hold
 * only a Context open comments or a comment reply input. openComment defers to an already open
 * NewsDetailActivity. Otherwise it rebuilds an ArticleDetailResult from the JSON data field and
 * routes to the comments page. commentReply forwards to BaseActivity.showCommentView, and init
 * does nothing.
 */
package com.dravator.basic.news.service;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.dravator.basic.common.service.NewsModuleService;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.CommentActionBean;
import com.dravator.basic.news.detail.NewsDetailActivity;

import org.json.JSONObject;

@Route(
        path = "/news/newsService"
)
public class NewsServiceImp implements NewsModuleService {
    @Override
    public void init(Context context) {
    }

    @Override
    public void openComment(Context context, JSONObject jsonObject) {
        // A non-Activity context is ignored, because the routing below needs an Activity.
        if (context instanceof Activity) {
            // On the detail screen itself the JSON is not used; that screen opens its own comment
            // detail.
            if (context instanceof NewsDetailActivity) {
                ((NewsDetailActivity)context).gotoCommentDetail();
            } else {
                // Without a data key, nothing happens.
                if (jsonObject.has("data")) {

                    // Any exception from parsing or routing is swallowed, so malformed data
                    // silently opens nothing.
                    try {
                        // toString on a nested JSONObject yields its JSON text, which Gson then
                        // maps onto ArticleDetailResult.
                        String data = jsonObject.get("data").toString();
                        ArticleDetailResult result = new Gson().fromJson(data, ArticleDetailResult.class);
                        if (result != null) {
                            CommentActionBean bean = new CommentActionBean();
                            bean.setArticleDetailResult(result);
                            bean.setCommentTotal(result.getCommentCount());
                            // The comment total is copied from the parsed article into the bean,
                            // and the article's page info is passed alongside.
                            ARouterUtils.openNewsComments(bean, (Activity)context, result.getPageInfo());
                        }
                    } catch (Exception ignored) {
                    }
                }

            }
        }

    }

    @Override
    public void commentReply(Context context, String articleId, String commentId, String hint) {
        // Only a BaseActivity can show the comment input; null or any other context is ignored.
        if (context != null && context instanceof BaseActivity) {
            ((BaseActivity)context).showCommentView(hint, commentId, commentId, articleId);
        }

    }
}
