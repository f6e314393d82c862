/*
 * Flattens content models (topics, votes, entries, news items, page info, shares, live items,
 * articles, leaders, surveys, media) into raw HashMaps keyed by snake_case names such as id,
 * title, url, content_type, channel_id and channel_name. Each builder creates a fresh map per
 * call, so no state is shared between calls. Several builders prefer the caller's channel id and
 * name and fall back to the model's own values only when the argument is null or empty.
 * toCategoryCode separately maps a numeric type string to a code string. Only buildPageInfoParams
 * and buildArticleDetailParams (and buildDefaultArticleParams through it) check the model for
 * null; the others dereference it directly.
 */
package com.dravator.basic.dao.utils;

import android.text.TextUtils;

import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.EntryDetailResult;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.SurveyDetailResult;
import com.dravator.basic.dao.model.response.news.VoteDetailResult;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.topic.TopicDetailResult;
import com.dravator.module_uar.bean.param.PageInfoBean;

import java.util.HashMap;

public class DataConversionUtil {
    /**
     * content_type is always "6" for a topic, whatever the topic holds; channel id and name are
     * stored exactly as passed, with no fallback.
     */
    public static HashMap buildTopicParams(TopicDetailResult mTopic, String channelId, String channelName) {
        HashMap params = new HashMap();
        params.put("id", mTopic.getId());
        params.put("title", mTopic.getTitle());
        params.put("url", mTopic.getUrl());
        params.put("tally", mTopic.getTally());
        params.put("content_type", String.valueOf(6));
        params.put("channel_id", channelId);
        params.put("channel_name", channelName);
        return params;
    }

    /**
     * Vote, entry and survey maps carry only id, title and url, with no content_type or channel
     * keys.
     */
    public static HashMap buildVoteParams(VoteDetailResult mVote) {
        HashMap params = new HashMap();
        params.put("id", mVote.getId());
        params.put("title", mVote.getTitle());
        params.put("url", mVote.getUrl());
        return params;
    }

    public static HashMap buildEntryParams(EntryDetailResult mEnter) {
        HashMap params = new HashMap();
        params.put("id", mEnter.getId());
        params.put("title", mEnter.getTitle());
        params.put("url", mEnter.getUrl());
        return params;
    }

    /**
     * The result carries the richest key set of these builders: video URL, thumbnail, publish date
     * and tally, besides the common keys.
     */
    public static HashMap buildNewsItemParams(String channelId, String channelName, NewsItemBean mNewsItemBean) {
        HashMap params = new HashMap();
        params.put("id", mNewsItemBean.getId());
        params.put("title", mNewsItemBean.getTitle());
        params.put("url", mNewsItemBean.getUrl());
        params.put("video_url", mNewsItemBean.getPlayUrl());
        // The content type is stringified, so an int 3 is stored as "3", matching the string form
        // used for the fixed types elsewhere.
        params.put("content_type", String.valueOf(mNewsItemBean.getContentType()));
        // TextUtils.isEmpty treats null and "" alike, so passing "" as channelId also picks up the
        // item's own channel id; the same rule applies to channelName below.
        if (TextUtils.isEmpty(channelId)) {
            channelId = mNewsItemBean.getChannelId();
        }
        params.put("channel_id", channelId);
        if (TextUtils.isEmpty(channelName)) {
            channelName = mNewsItemBean.getChannelName();
        }
        params.put("channel_name", channelName);
        params.put("tally", mNewsItemBean.getTally());
        params.put("thumbnail", mNewsItemBean.getMCoverImg_s());
        params.put("publish_date", mNewsItemBean.getPublishTime());
        // A list item counts as fully scrolled: String.valueOf(1.0) stores "1.0".
        params.put("detail_scroll_percent", String.valueOf(1.0));
        return params;
    }

    public static HashMap buildPageInfoParams(String channelId, String channelName, PageInfoBean mPageInfoBean) {
        HashMap params = new HashMap();
        // A null page info yields an empty map rather than a NullPointerException.
        if (mPageInfoBean != null) {
            params.put("id", mPageInfoBean.sourceId);
            params.put("title", mPageInfoBean.pageType);
            params.put("url", mPageInfoBean.pageTitle);
            params.put("content_type", String.valueOf(mPageInfoBean.pageNumber));
            if (TextUtils.isEmpty(channelId)) {
                channelId = mPageInfoBean.pageUrl;
            }
            params.put("channel_id", channelId);
            if (TextUtils.isEmpty(channelName)) {
                channelName = mPageInfoBean.referUrl;
            }
            params.put("channel_name", channelName);
        }
        return params;
    }

    /**
     * The share type is stringified into content_type; channel id and name come only from the
     * share info itself.
     */
    public static HashMap buildShareInfoParams(ShareInfo mShareInfo) {
        HashMap params = new HashMap();
        params.put("id", mShareInfo.getId());
        params.put("content_type", String.valueOf(mShareInfo.getType()));
        params.put("title", mShareInfo.getShareTitle());
        params.put("url", mShareInfo.getShareUrl());
        params.put("channel_id", mShareInfo.getChannelId());
        params.put("channel_name", mShareInfo.getChannelName());
        return params;
    }

    /**
     * The url key is filled from the live item's share URL, and no content_type is set.
     */
    public static HashMap buildLiveNewParams(LiveNewBean mLiveBean) {
        HashMap params = new HashMap();
        params.put("id", mLiveBean.getId());
        params.put("title", mLiveBean.getTitle());
        params.put("url", mLiveBean.getShareUrl());
        params.put("channel_id", mLiveBean.getChannelId());
        params.put("channel_name", mLiveBean.getChannelName());
        return params;
    }

    /**
     * content_type is fixed at "7"; channel id and name go in exactly as passed, even when null or
     * empty, because this builder has no fallback.
     */
    public static HashMap buildNewsLiveParams(String channelId, String channelName, String commentContent, NewsLiveBean mLiveResult) {
        HashMap params = new HashMap();
        params.put("id", mLiveResult.getId());
        params.put("title", mLiveResult.getTitle());
        params.put("url", mLiveResult.getUrl());
        params.put("channel_id", channelId);
        params.put("channel_name", channelName);
        params.put("content_type", String.valueOf(7));
        params.put("comment_content", commentContent);
        return params;
    }

    /**
     * Article maps have channel_name but no channel_id key.
     */
    public static HashMap buildArticleParams(NewsArticleBean mArticleBean) {
        HashMap params = new HashMap();
        params.put("id", mArticleBean.getId());
        params.put("title", mArticleBean.getTitle());
        params.put("url", mArticleBean.getUrl());
        params.put("channel_name", mArticleBean.getChannelName());
        params.put("content_type", String.valueOf(mArticleBean.getContentType()));
        return params;
    }

    public static HashMap buildLeaderParams(String channelId, String channelName, ChannelBean channel, LeaderBean leaderItem) {
        HashMap params = new HashMap();
        // The leader's name fills the title key; there is no url key.
        params.put("id", leaderItem.getId());
        params.put("title", leaderItem.getLeaderName());
        // The fallback needs both an empty argument and a non-null channel; with a null channel
        // the empty or null argument is stored unchanged.
        if (TextUtils.isEmpty(channelId) && channel != null) {
            channelId = channel.getId();
        }
        if (TextUtils.isEmpty(channelName) && channel != null) {
            channelName = channel.getName();
        }
        params.put("channel_id", channelId);
        params.put("channel_name", channelName);
        return params;
    }

    public static HashMap buildSurveyParams(SurveyDetailResult mSurveyResult) {
        HashMap params = new HashMap();
        params.put("id", mSurveyResult.getId());
        params.put("title", mSurveyResult.getTitle());
        params.put("url", mSurveyResult.getUrl());
        return params;
    }

    public static HashMap buildArticleDetailParams(double percent, String channelId, String channelName, ArticleDetailResult articleDetail) {
        HashMap params = new HashMap();
        // A null article detail yields an empty map.
        if (articleDetail != null) {
            params.put("id", articleDetail.getId());
            params.put("title", articleDetail.getTitle());
            params.put("url", articleDetail.getUrl());
            params.put("video_url", articleDetail.getPlayUrl());
            params.put("tally", articleDetail.getTally());
            params.put("content_type", String.valueOf(articleDetail.getContentType()));
            if (TextUtils.isEmpty(channelId)) {
                channelId = articleDetail.getChannelId();
            }
            params.put("channel_id", channelId);
            if (TextUtils.isEmpty(channelName)) {
                channelName = articleDetail.getChannelName();
            }
            params.put("channel_name", channelName);
            // The caller's scroll fraction is stored as text, e.g. 0.5 becomes "0.5".
            params.put("detail_scroll_percent", String.valueOf(percent));
        }
        return params;
    }

    /**
     * 将类型编号映射为分类编码，为空或无法解析时按 1 处理
     */
    public static String toCategoryCode(String moduleType) {
        int type;
        try {
            // A null type counts as 1, and so does any text that Integer.parseInt rejects, such as
            // " 7" with a leading space; 1 has no case, so both end in "4".
            type = moduleType == null ? 1 : Integer.parseInt(moduleType);
        } catch (NumberFormatException e) {
            type = 1;
        }
        // Several types can share a code: "7", "17" and "53" all give "2", and any unlisted number
        // such as "99" falls to "4".
        switch (type) {
            case 4:
            case 13:
            case 14:
                return "0";
            case 6:
                return "1";
            case 7:
            case 17:
            case 53:
                return "2";
            case 8:
            case 9:
            case 10:
                return "12";
            case 22:
            case 24:
            case 26:
                return "3";
            case 23:
            case 25:
            case 27:
                return "5";
            case 40:
            case 41:
                return "10";
            case 42:
            case 43:
                return "7";
            case 45:
                return "6";
            default:
                return "4";
        }
    }

    public static HashMap buildDefaultArticleParams(ArticleDetailResult articleDetail) {
        // Passing null channel values forces the fallback to the article's own channel id and
        // name; the scroll fraction is fixed at 1.0.
        return buildArticleDetailParams(1.0, null, null, articleDetail);
    }

    public static HashMap buildMediaParams(double scrollPercent, MediaBean mediaItem) {
        HashMap params = new HashMap();
        params.put("id", mediaItem.getId());
        params.put("title", mediaItem.getTitle());
        params.put("url", mediaItem.getUrl());
        params.put("video_url", mediaItem.getPlayUrl());
        params.put("content_type", String.valueOf(mediaItem.getContentType()));
        params.put("channel_id", mediaItem.getChannelId());
        params.put("channel_name", mediaItem.getChannelName());
        params.put("detail_scroll_percent", String.valueOf(scrollPercent));
        // The comment_content key is added with a null value, which HashMap allows, so the key is
        // present even though it carries nothing.
        params.put("comment_content", null);
        params.put("tally", mediaItem.getTally());
        return params;
    }
}
