/*
 * Static helpers that prepare page statistics records and copy the cached user's id into the
 * statistics config. Each report method, given a non-null record, resets its enter time to a
 * shared default and reformats its page type in place, so the caller's object is changed; a null
 * record is ignored. buildArticlePageInfo fills a new record from an article and prefers channel
 * values supplied by the caller.
 */
package com.dravator.basic.core.utils;

import android.text.TextUtils;

import com.dravator.basic.common.utils.StringUtils;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.constants.Constants;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.module_uar.bean.param.PageInfoBean;
import com.dravator.module_uar.statistic.StatConfig;

public class UarStatisticsUtils {

    /**
     * startTime is taken in milliseconds like System.currentTimeMillis. The gap is an absolute
     * value, so a start time in the future still gives a non-negative duration.
     */
    public static void reportPageDuration(PageInfoBean pageInfoBean, long startTime) {
        if (pageInfoBean != null) {
            pageInfoBean.enterTime = Constants.defaultValue;
            pageInfoBean.pageType = StringUtils.formatText(pageInfoBean.pageType);
        }
        long duration = Math.abs(System.currentTimeMillis() - startTime);
    }

    public static void reportPageEvent(PageInfoBean pageInfoBean) {
        if (pageInfoBean != null) {
            pageInfoBean.enterTime = Constants.defaultValue;
            pageInfoBean.pageType = StringUtils.formatText(pageInfoBean.pageType);
        }
    }

    public static void reportPageExit(PageInfoBean pageInfoBean) {
        if (pageInfoBean != null) {
            pageInfoBean.enterTime = Constants.defaultValue;
            pageInfoBean.pageType = StringUtils.formatText(pageInfoBean.pageType);
            if (pageInfoBean.pageNumber == 0) {
                return;
            }
        }
    }

    public static void reportPageView(PageInfoBean pageInfoBean) {
        if (pageInfoBean != null) {
            pageInfoBean.enterTime = Constants.defaultValue;
            pageInfoBean.pageType = StringUtils.formatText(pageInfoBean.pageType);
        }
    }

    public static void reportPageClick(PageInfoBean pageInfoBean) {
        if (pageInfoBean != null) {
            pageInfoBean.enterTime = Constants.defaultValue;
            pageInfoBean.pageType = StringUtils.formatText(pageInfoBean.pageType);
        }
    }

    public static void flushStatistics(){
    }

    /**
     * The user comes from UserCache. When no user is cached, StatConfig.userId keeps whatever
     * value it had before.
     */
    public static void reportUserInfo() {
        UserInfoBean userInfoBean = UserCache.getInstance().getUserInfo();
        if(userInfoBean != null){
            StatConfig.userId = userInfoBean.getId();
            userInfoBean.getId();
            userInfoBean.getUsername();
            userInfoBean.getPhone();
            userInfoBean.getSex();
        }
    }

    /**
     * 根据文章信息构建页面统计参数，栏目id或名称为空时取文章自身的栏目
     */
    public static PageInfoBean buildArticlePageInfo(String channelId, String channelName, NewsArticleBean newsArticleBean){
        // A record is returned even for a null article, with every field left at its default.
        PageInfoBean pageInfoBean = new PageInfoBean();
        if(newsArticleBean != null){
            // An empty as well as a null argument falls back to the article's channel. For
            // example, channelId "" with an article channel "12" stores "12".
            pageInfoBean.pageUrl = TextUtils.isEmpty(channelId) ? newsArticleBean.getChannelId() : channelId;
            pageInfoBean.referUrl = TextUtils.isEmpty(channelName) ? newsArticleBean.getChannelName() : channelName;
            pageInfoBean.sourceId = newsArticleBean.getId();
            // The mapping goes by what is assigned, not by field names: title goes into pageType,
            // url into pageTitle, publish time into pageExtra, content type into pageNumber and
            // the small cover image into leaveTime.
            pageInfoBean.pageType = newsArticleBean.getTitle();
            pageInfoBean.pageTitle = newsArticleBean.getUrl();
            pageInfoBean.pageExtra = newsArticleBean.getPublishTime();
            pageInfoBean.pageNumber = newsArticleBean.getContentType();
            pageInfoBean.enterTime = Constants.defaultValue;
            pageInfoBean.leaveTime = newsArticleBean.getMCoverImg_s();
        }
        return pageInfoBean;
    }


}
