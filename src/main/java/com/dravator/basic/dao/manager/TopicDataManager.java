/*
 * Fetches topic data through TopicService and builds the response objects by hand with org.json.
 * It hands news items to ParseNewsUtils and the topic detail object to GsonUtils.
 * requestTopicDetailJson loads a whole detail document; paginateTopicDetail then cuts one page
 * from a clone of such a response. parseChannelList is shared by the detail parser and the
 * channel-article parser. The article-list requests parse straight into NewsContentResult.
 */
package com.dravator.basic.dao.manager;

import android.content.Context;

import com.huawei.hms.adapter.Routes;
import com.dravator.basic.common.http.dac.GsonUtils;
import com.dravator.basic.dao.model.params.news.TopicChildrenArticleParams;
import com.dravator.basic.dao.model.params.topic.TopicArticleParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.topic.TopicChannelArticleListResponse;
import com.dravator.basic.dao.model.response.topic.TopicChannelBean;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.model.response.topic.TopicDetailResult;
import com.dravator.basic.dao.services.TopicService;
import com.dravator.basic.dao.utils.ParseNewsUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class TopicDataManager extends BaseDataManager<TopicService> {
    public TopicDataManager(Context context, Class service) {
        super(context, service);
    }

    /**
     * Public holders; nothing in this class reads or assigns them.
     */
    public HashMap topicCache;
    public TopicDetailJsonResponse topicDetailJson;

    /**
     * Parses a topic detail body in which every top-level key is optional. statusOK is set before
     * parsing, so a read error still returns a successful, partly filled result; a JSON error
     * marks the result unsuccessful.
     */
    public static TopicDetailJsonResponse parseTopicDetailJson(Response response) {
        String content = null;
        TopicDetailJsonResponse remoteData = new TopicDetailJsonResponse();
        try {
            // An error response copies the error body and status code and skips all parsing.
            if (!response.isSuccessful()) {
                remoteData._response = response.errorBody().string();
                remoteData._responseCode = response.code();
                remoteData._success = false;
            } else {
                remoteData.statusOK();
                content = ((ResponseBody) response.body()).string();
                JSONObject jsonObject = new JSONObject(content);

                if (jsonObject.has("status")) {
                    // A present but non-numeric value makes getInt throw JSONException. That ends
                    // the parse and marks the result unsuccessful, while fields already set stay
                    // filled.
                    remoteData.status = jsonObject.getInt("status");
                }
                if (jsonObject.has("msg")) {
                    remoteData.msg = jsonObject.getString("msg");
                }
                if (jsonObject.has("contentType")) {
                    remoteData.setContentType(jsonObject.getInt("contentType"));
                }
                if (jsonObject.has("isHasChild")) {
                    remoteData.setHasChild(jsonObject.getBoolean("isHasChild"));
                }
                if (jsonObject.has("total")) {
                    remoteData.setTotal(jsonObject.getInt("total"));
                }
                if (jsonObject.has("jsonSize")) {
                    remoteData.setJsonSize(jsonObject.getInt("jsonSize"));
                }
                if (jsonObject.has("topicDetail")) {
                    // The topic detail is read with Gson, but its carouselList is then parsed
                    // again with ParseNewsUtils and overwritten.
                    TopicDetailResult topicDetail = GsonUtils.fromJson(TopicDetailResult.class,
                            jsonObject.getJSONObject("topicDetail").toString());
                    if (topicDetail != null) {
                        if (jsonObject.getJSONObject("topicDetail").has("carouselList")) {
                            // getString returns the nested object's JSON text, which
                            // parseNewsItemList takes together with the key to read.
                            topicDetail.setCarouselList(ParseNewsUtils.parseNewsItemList(jsonObject.getString("topicDetail"), "carouselList"));
                        }
                    }
                    remoteData.setTopicDetail(topicDetail);
                }
                if (jsonObject.has("channelList")) {
                    remoteData.setChannelList(parseChannelList(jsonObject));
                }

                // The top-level carousel is stored apart from the one inside topicDetail.
                if (jsonObject.has("carouselList")) {
                    remoteData.setCarouseList(ParseNewsUtils.parseNewsItemList(content, "carouselList"));
                }
                if (jsonObject.has("dataList")) {
                    ArrayList<NewsItemBean> dataList = ParseNewsUtils.parseNewsItemList(content, "dataList");
                    remoteData.setContentList(dataList);
                    // When dataList is present, jsonSize becomes the parsed item count. A body
                    // with jsonSize 50 and 20 items in dataList ends with jsonSize 20.
                    remoteData.setJsonSize(dataList.size());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            remoteData._success = false;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return remoteData;
    }

    /**
     * Same error-body handling as parseTopicDetailJson, but it reads only status, msg and
     * channelList and sets _success directly instead of calling statusOK. A body read failure
     * happens before _success is set, so the new object's starting value is kept.
     */
    public static TopicChannelArticleListResponse parseTopicChannelArticleList(Response response) {
        TopicChannelArticleListResponse remoteData = new TopicChannelArticleListResponse();
        try {
            if (!response.isSuccessful()) {
                remoteData._response = response.errorBody().string();
                remoteData._responseCode = response.code();
                remoteData._success = false;
            } else {
                String content = ((ResponseBody) response.body()).string();
                remoteData._success = true;
                JSONObject jsonObject = new JSONObject(content);
                if (jsonObject.has("status")) {
                    remoteData.status = jsonObject.getInt("status");
                }
                if (jsonObject.has("msg")) {
                    remoteData.msg = jsonObject.getString("msg");
                }
                if (jsonObject.has("channelList")) {
                    remoteData.setChannelList(parseChannelList(jsonObject));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            remoteData._success = false;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return remoteData;
    }

    /**
     * Pages are 1-based: a pageNum below 1 becomes 1, and a non-positive pageSize becomes 10. With
     * 25 items, page 3 of size 10 covers indices 20 to 25, which is five items. Page 4 clamps both
     * bounds to 25 and gives an empty page. The clone records the normalized pageNum and pageSize.
     */
    public static TopicDetailJsonResponse paginateTopicDetail(TopicArticleParams params,
                                                              TopicDetailJsonResponse cache) {
        TopicDetailJsonResponse response = (TopicDetailJsonResponse) cache.clone();
        int pageNum = Math.max(1, params.getPageNum());
        int pageSize = params.getPageSize() <= 0 ? 10 : params.getPageSize();
        ArrayList<NewsItemBean> pageList = new ArrayList<>();
        List<NewsItemBean> dataList = response.getContentList();
        if (dataList != null && !dataList.isEmpty()) {
            // Clamping both bounds to the list size keeps subList from throwing for pages past the
            // end.
            int startIndex = Math.min((pageNum - 1) * pageSize, dataList.size());
            int endIndex = Math.min(pageNum * pageSize, dataList.size());
            if (startIndex < endIndex) {
                pageList.addAll(dataList.subList(startIndex, endIndex));
            }
        }
        response.setContentList(pageList);
        response.setPageNum(pageNum);
        response.setPageSize(pageSize);
        return response;
    }

    /**
     * Builds one TopicChannelBean per channelList element, copying each optional field only when
     * present, with version read as a long. Its JSONException goes to the caller, whose parse then
     * ends.
     */
    public static ArrayList parseChannelList(JSONObject jsonObject) throws JSONException {
        ArrayList topicChannelBeans = null;
        JSONArray channelListArray = jsonObject.getJSONArray("channelList");
        if (channelListArray != null) {
            topicChannelBeans = new ArrayList();
            for (int j = 0; j < channelListArray.length(); j++) {
                JSONObject topicChannel = (JSONObject) channelListArray.get(j);
                TopicChannelBean channelBean = new TopicChannelBean();
                if (topicChannel.has("groupDesc")) {
                    channelBean.setGroupDesc(topicChannel.getString("groupDesc"));
                }
                if (topicChannel.has("id")) {
                    channelBean.setId(topicChannel.getString("id"));
                }
                if (topicChannel.has("name")) {
                    channelBean.setName(topicChannel.getString("name"));
                }
                if (topicChannel.has("topicid")) {
                    channelBean.setTopicid(topicChannel.getString("topicid"));
                }
                if (topicChannel.has("groupJsonUrl")) {
                    channelBean.setGroupJsonUrl(topicChannel.getString("groupJsonUrl"));
                }
                if (topicChannel.has("topicGroupType")) {
                    channelBean.setTopicGroupType(topicChannel.getInt("topicGroupType"));
                }
                if (topicChannel.has("version")) {
                    channelBean.setVersion(topicChannel.getLong("version"));
                }
                // contentList is read without a has check, so a channel lacking it throws
                // JSONException.
                JSONArray contentArray = topicChannel.getJSONArray("contentList");
                ArrayList<NewsItemBean> newsItemBeans = new ArrayList<>();
                for (int n = 0; n < contentArray.length(); n++) {
                    newsItemBeans.add(ParseNewsUtils.parseNewsItem(contentArray.getJSONObject(n)));
                }
                channelBean.setContentList(newsItemBeans);
                topicChannelBeans.add(channelBean);
            }
        }
        return topicChannelBeans;
    }

    /**
     * Loads the detail document from the params' detail JSON path. On an I/O failure it returns a
     * fresh TopicDetailJsonResponse with its default values rather than going through
     * Routes.toErrorResult.
     */
    public final TopicDetailJsonResponse requestTopicDetailJson(TopicArticleParams params) {
        Call<ResponseBody> call = service.requestTopicDetailJsonLogic(params.getDetailJsonPath());
        try {
            return parseTopicDetailJson(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
            return new TopicDetailJsonResponse();
        }
    }

    /**
     * Blocking call. Parsing goes to ParseNewsUtils, and an IOException is passed to
     * Routes.toErrorResult.
     */
    public final NewsContentResult requestTopicArticleList2(TopicArticleParams params) {
        Call<ResponseBody> call = service.requestTopicArticleList(params.getMapNotNull());
        try {
            Response<ResponseBody> response = call.execute();
            return ParseNewsUtils.parseNewsContentResult(response);
        } catch (IOException e) {
            return Routes.toErrorResult(e);
        }
    }


    /**
     * Same synchronous flow as requestTopicArticleList2, but against the per-channel content
     * endpoint with the children params' query map.
     */
    public final NewsContentResult requestTopicChildrenArticles(TopicChildrenArticleParams params) {
        Call<ResponseBody> call = service.requestTopicChannelContentList(params.getMapNotNull());
        try {
            Response<ResponseBody> response = call.execute();
            return ParseNewsUtils.parseNewsContentResult(response);
        } catch (IOException e) {
            return Routes.toErrorResult(e);
        }
    }


}
