/*
 * Each request serializes its parameter object to JSON with Gson, encrypts that text, points a new
 * HttpClient.Builder at a path under a StatConfig base URL, calls syncBaseUrl and sends the
 * ciphertext through HttpClient.requestData. initSdk encrypts with AESUtils and a key and IV given
 * in the method, while the other four use ClientSecret.encryptPayload. The three report methods
 * parse the reply into a UarBaseResponse and return nothing. initSdk and
 * fetchArticleListByHotSearch hand the raw reply string back for the caller to parse.
 */
package com.dravator.module_uar.http;

import com.google.gson.Gson;
import com.dravator.module_uar.bean.param.GetArticleListByHotSearchParams;
import com.dravator.module_uar.bean.param.KeepAliveParams;
import com.dravator.module_uar.bean.param.PushNewsParams;
import com.dravator.module_uar.bean.param.StatisticInitParams;
import com.dravator.module_uar.bean.response.UarBaseResponse;
import com.dravator.module_uar.statistic.StatConfig;
import com.dravator.module_uar.util.AESUtils;
import com.dravator.module_uar.util.ClientSecret;

public class HttpRequest {

    /**
     * apikey自定义事件信息上报
     */
    public static void reportCustomEventInfo() {
        String content = new Gson().toJson((Object) null);
        String encryptData = ClientSecret.encryptPayload(content);
        HttpClient client = HttpClient.HttpClientHolder.instance;
        HttpClient.Builder builder = new HttpClient.Builder();
        builder.setUrl(StatConfig.BASE_URL + "recommend/v1/updateCustomEventInfo");
        // Every method here calls syncBaseUrl right after setUrl, so the builder already holds the
        // full URL when syncBaseUrl runs.
        builder.syncBaseUrl();
        String json = HttpClient.requestData(encryptData, builder);
        // The parsed response stays local, so callers of this void method cannot see whether the
        // server accepted the report.
        UarBaseResponse response = (UarBaseResponse) DataParseUtil.parseBaseResponse(json);
    }

    /**
     * SDK初始化
     *
     * @param initParams 初始化参数
     * @return 接口返回的json
     */
    public static String initSdk(final StatisticInitParams initParams) {
        String content = new Gson().toJson(initParams);
        // Only initSdk takes this path: it calls AESUtils with an explicit key and IV, while the
        // other requests rely on ClientSecret.encryptPayload.
        String secretKey = "YOUR_AES_KEY", iv = "YOUR_AES_IV";
        String encryptData = AESUtils.encrypt(content, secretKey, iv);
        HttpClient client = HttpClient.HttpClientHolder.instance;
        HttpClient.Builder builder = new HttpClient.Builder();
        // The path is prefixed with StatConfig.BASE_URL as in the other requests.
        builder.setUrl(StatConfig.BASE_URL + "oasappapi/sdk/init");
        builder.syncBaseUrl();
        // The reply is returned unparsed, and the caller owns its interpretation.
        return HttpClient.requestData(encryptData, builder);
    }

    /**
     * apikey推送信息上报
     *
     * @param pushNewsParams 推送上报请求参数
     */
    public static void reportPushNews(final PushNewsParams pushNewsParams) {
        String content = new Gson().toJson(pushNewsParams);
        String encryptData = ClientSecret.encryptPayload(content);
        HttpClient client = HttpClient.HttpClientHolder.instance;
        HttpClient.Builder builder = new HttpClient.Builder();
        builder.setUrl(StatConfig.BASE_URL + "recommend/v1/messagePushInfo");
        builder.syncBaseUrl();
        String json = HttpClient.requestData(encryptData, builder);
        UarBaseResponse response = (UarBaseResponse) DataParseUtil.parseBaseResponse(json);
    }

    /**
     * 心跳上报
     *
     * @param keepAliveParams 心跳上报参数
     */
    public static void sendHeartbeat(final KeepAliveParams keepAliveParams) {
        String content = new Gson().toJson(keepAliveParams);
        String encryptData = ClientSecret.encryptPayload(content);
        HttpClient client = HttpClient.HttpClientHolder.instance;
        HttpClient.Builder builder = new HttpClient.Builder();
        builder.setUrl(StatConfig.BASE_URL + "recommend/v1/heartbeatInfo");
        builder.syncBaseUrl();
        String json = HttpClient.requestData(encryptData, builder);
        UarBaseResponse response = (UarBaseResponse) DataParseUtil.parseBaseResponse(json);
    }

    /**
     * 热搜
     *
     * @param params 热搜查询参数
     * @return 热搜json字符串，需要外部自己解析
     */
    public static String fetchArticleListByHotSearch(final GetArticleListByHotSearchParams params) {
        String json = new Gson().toJson(params);
        String encryptData = ClientSecret.encryptPayload(json);
        HttpClient client = HttpClient.HttpClientHolder.instance;
        HttpClient.Builder builder = new HttpClient.Builder();
        // Unlike every other request in this class, hot search is built on
        // StatConfig.API_BASE_URL, not BASE_URL.
        builder.setUrl(StatConfig.API_BASE_URL + "recommend/getArticleListByHotSearch");
        builder.syncBaseUrl();
        return HttpClient.requestData(encryptData, builder);
    }
}
