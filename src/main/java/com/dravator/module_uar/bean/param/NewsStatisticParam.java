/*
 * Holds the fields of one news item for statistics and turns them into a flat map with snake_case
 * keys. createParam fills six of the eight fields, and toMap reads all eight.
 */
package com.dravator.module_uar.bean.param;

import java.util.HashMap;

/**
 * 新闻统计接口参数
 */
public class NewsStatisticParam {
    public String newsId;
    public String newsTitle;
    public String newsUrl;
    public String publishTime;
    public String channelId;
    public String thumbUrl;
    public int isFlow;
    public String mediaId;

    /**
     * isFlow stays 0 and mediaId stays null unless they are set after this call.
     */
    public static NewsStatisticParam createParam(String newsID, String title, String url, String publishtime,
                                                 String channelid, String thumbUrl) {
        NewsStatisticParam param = new NewsStatisticParam();
        param.newsId = newsID;
        param.newsTitle = title;
        param.newsUrl = url;
        param.publishTime = publishtime;
        param.channelId = channelid;
        param.thumbUrl = thumbUrl;
        return param;
    }

    /**
     * Returns an empty map for null input. Otherwise it holds eight entries: isFlow is converted
     * to text, so 1 becomes "1", and the string fields are stored as they are, nulls included.
     */
    public static HashMap toMap(NewsStatisticParam newsParam) {
        HashMap map = new HashMap();
        if (newsParam == null) return map;
        map.put("news_id", newsParam.newsId);
        map.put("news_title", newsParam.newsTitle);
        map.put("news_url", newsParam.newsUrl);
        map.put("publish_time", newsParam.publishTime);
        map.put("channel_id", newsParam.channelId);
        map.put("thumb_url", newsParam.thumbUrl);
        map.put("is_flow", String.valueOf(newsParam.isFlow));
        map.put("media_id", newsParam.mediaId);
        return map;
    }
}
