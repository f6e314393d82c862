/*
 * Retrofit declarations for topic requests. One GET reads a topic's detail JSON from the root
 * path, with the address passed in a BaseUrlName header. The form POSTs under contentapi/api/topic
 * send each map entry as a field. Every method returns a Call, so nothing is sent until the caller
 * executes or enqueues it. The ResponseBody results come back unparsed and must be read and closed
 * by the caller.
 */
package com.dravator.basic.dao.services;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.topic.TopicChannelArticleListResponse;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * 专题相关接口
 */
public interface TopicService {

    /** The topic's detail JSON sits at the given address. */
    @GET("/")
    Call<ResponseBody> requestTopicDetailJsonLogic(@Header("BaseUrlName") String jsonPath);

    /**
     * Same endpoint as requestTopicArticleListCall, but this one hands back the raw body instead
     * of a parsed NewsContentResult.
     */
    @FormUrlEncoded
    @POST("contentapi/api/topic/articleList")
    Call<ResponseBody> requestTopicArticleList(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("contentapi/api/topic/channelContentList")
    Call<ResponseBody> requestTopicChannelContentList(@FieldMap HashMap<String, String> map);

    /**
     * Parsed into the same TopicDetailJsonResponse type as requestTopicChannelJson and
     * requestTopicList.
     */
    @FormUrlEncoded
    @POST("contentapi/api/topic/requestTopicDetailJson")
    Call<TopicDetailJsonResponse> requestTopicDetailJson(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("contentapi/api/topic/articleList")
    Call<NewsContentResult> requestTopicArticleListCall(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("contentapi/api/topic/requestTopicChannelJson")
    Call<TopicDetailJsonResponse> requestTopicChannelJson(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("contentapi/api/topic/requestTopicChildrenArticleList")
    Call<NewsContentResult> requestTopicChildrenArticleList(@FieldMap HashMap<String, String> map);

    /**
     * The only method here that yields a TopicChannelArticleListResponse.
     */
    @FormUrlEncoded
    @POST("contentapi/api/topic/requestTopicChannelArticleList")
    Call<TopicChannelArticleListResponse> requestTopicChannelArticleList(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("contentapi/api/topic/requestTopicList")
    Call<TopicDetailJsonResponse> requestTopicList(@FieldMap HashMap<String, String> map);
}
