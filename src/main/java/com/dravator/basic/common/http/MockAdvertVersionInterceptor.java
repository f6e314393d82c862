/*
 * Short-circuits requests whose URL contains the advert version path by returning a fixed offline
 * JSON reply, and forwards all other requests unchanged. The canned response is returned without
 * calling chain.proceed, so a matched request never reaches later interceptors or the network. The
 * interceptor's position in the chain therefore decides which interceptors still see it. The reply
 * does not depend on the request's method, query or body; the same text is served each time.
 */
package com.dravator.basic.common.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The canned JSON has a root object with timeStamp, siteName and a data array of seven ad spaces
 * keyed by spaceCode. Four spaces (CONTENT_DETAIL_PAGE, OPEN_SCREEN, VIDEO_START, VIDEO_SUSPEND)
 * hold one advert each, and the other three have an empty advertList. Every advert has
 * channelList, picList and validTimeList arrays. The OPEN_SCREEN advert has type 2, a non-empty
 * videoUrl and an empty picList. The other three have type 1, an empty videoUrl and one picList
 * entry. The validity times are literal strings, so they never move with the clock.
 */
public class MockAdvertVersionInterceptor implements Interceptor {
    /**
     * Spaces without adverts carry displayDuration -1 with null skip and video-duration fields.
     * Only OPEN_SCREEN and VIDEO_START set numeric values for whetherSetSkip, displayDuration and
     * displayVideoDuration. A parser reading this mock must accept null for spaceName,
     * supportType, launchType and several advert fields.
     */
    @Override
    public final Response intercept(Chain chain) throws IOException {
        // The request is attached to the built response, and OkHttp's Response.Builder refuses to
        // build without a request, protocol and message. That is why all three are set along with
        // the 200 code.
        Request request = chain.request();

        // 匹配你的广告链接规则
        String url = request.url().toString();
        // The match is a plain substring test on the whole URL string, including host and query.
        // The path therefore matches on any host, and also when it appears only inside a query
        // value. The body's media type carries a UTF-8 charset, and a separate content-type header
        // without a charset is also added.
        if (url.contains("json/advert/version.advertjson")) {
            // 离线假数据
            return new Response.Builder()
                    .code(200)
                    .message("Mock OK")
                    .request(request)
                    .protocol(Protocol.HTTP_1_1)
                    .body(ResponseBody.create(
                            MediaType.parse("application/json; charset=utf-8"),
                            "{\n" +
                                    "    \"timeStamp\": \"1773383383663\",\n" +
                                    "    \"siteName\": \"示例站点\",\n" +
                                    "    \"data\": [\n" +
                                    "        {\n" +
                                    "            \"spaceCode\": \"CONTENT_DETAIL_PAGE\",\n" +
                                    "            \"spaceName\": null,\n" +
                                    "            \"supportType\": null,\n" +
                                    "            \"launchType\": null,\n" +
                                    "            \"whetherSetSkip\": null,\n" +
                                    "            \"displayDuration\": -1,\n" +
                                    "            \"displayVideoDuration\": null,\n" +
                                    "            \"advertList\": [\n" +
                                    "                {\n" +
                                    "                    \"id\": \"171a42cad01d36b40c1b7a92a4227d89\",\n" +
                                    "                    \"title\": \"详情\",\n" +
                                    "                    \"type\": 1,\n" +
                                    "                    \"label\": \"广告\",\n" +
                                    "                    \"advertUrl\": \"\",\n" +
                                    "                    \"launchId\": \"a523d9d7191a6bad281123723ae2e832\",\n" +
                                    "                    \"videoUrl\": \"\",\n" +
                                    "                    \"coverPath\": \"https://cdn.site-four.example/upload/advert/image/2026/03/12/406f0fc6f7b14886b46dfd98654d9cba.jpg\",\n" +
                                    "                    \"sort\": 1,\n" +
                                    "                    \"channelList\": [\n" +
                                    "                        {\n" +
                                    "                            \"channelId\": \"f57524c5dd2d4414a06761e4443e5d56\",\n" +
                                    "                            \"channelName\": null,\n" +
                                    "                            \"channelStation\": null,\n" +
                                    "                            \"priority\": 1,\n" +
                                    "                            \"sort\": 1\n" +
                                    "                        }\n" +
                                    "                    ],\n" +
                                    "                    \"picList\": [\n" +
                                    "                        {\n" +
                                    "                            \"id\": \"2ca139bcef41ebc7a4b28dacddb84767\",\n" +
                                    "                            \"ratio\": \"4:1\",\n" +
                                    "                            \"url\": \"https://cdn.site-four.example/upload/advert/image/2026/03/12/406f0fc6f7b14886b46dfd98654d9cba.jpg\"\n" +
                                    "                        }\n" +
                                    "                    ],\n" +
                                    "                    \"validTimeList\": [\n" +
                                    "                        {\n" +
                                    "                            \"launchType\": 1,\n" +
                                    "                            \"period\": null,\n" +
                                    "                            \"periodLaunchStartTime\": null,\n" +
                                    "                            \"periodLaunchEndTime\": null,\n" +
                                    "                            \"startTime\": \"2026-03-12 14:15:56\",\n" +
                                    "                            \"endTime\": \"2026-03-14 14:15:58\"\n" +
                                    "                        }\n" +
                                    "                    ]\n" +
                                    "                }\n" +
                                    "            ]\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"spaceCode\": \"CONTENT_LIST_PAGE\",\n" +
                                    "            \"spaceName\": null,\n" +
                                    "            \"supportType\": null,\n" +
                                    "            \"launchType\": null,\n" +
                                    "            \"whetherSetSkip\": null,\n" +
                                    "            \"displayDuration\": -1,\n" +
                                    "            \"displayVideoDuration\": null,\n" +
                                    "            \"advertList\": []\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"spaceCode\": \"FLOAT\",\n" +
                                    "            \"spaceName\": null,\n" +
                                    "            \"supportType\": null,\n" +
                                    "            \"launchType\": null,\n" +
                                    "            \"whetherSetSkip\": null,\n" +
                                    "            \"displayDuration\": -1,\n" +
                                    "            \"displayVideoDuration\": null,\n" +
                                    "            \"advertList\": []\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"spaceCode\": \"OPEN_SCREEN\",\n" +
                                    "            \"spaceName\": null,\n" +
                                    "            \"supportType\": null,\n" +
                                    "            \"launchType\": null,\n" +
                                    "            \"whetherSetSkip\": 1,\n" +
                                    "            \"displayDuration\": 10,\n" +
                                    "            \"displayVideoDuration\": 6,\n" +
                                    "            \"advertList\": [\n" +
                                    "                {\n" +
                                    "                    \"id\": \"b1d0b02ac58b8f8a046d29202878553f\",\n" +
                                    "                    \"title\": \"视频开屏\",\n" +
                                    "                    \"type\": 2,\n" +
                                    "                    \"label\": null,\n" +
                                    "                    \"advertUrl\": \"\",\n" +
                                    "                    \"launchId\": \"a523d9d7191a6bad281123723ae2e832\",\n" +
                                    "                    \"videoUrl\": \"https://cdn.site-four.example/upload/advert/video/2026/03/12/04ffd6533c2e46ba93642aebff32096e.mp4\",\n" +
                                    "                    \"coverPath\": \"https://cdn.site-four.example/upload/advert/image/2026/03/12/5dce4c683beb42b1b72ed53621f5eddb.jpg\",\n" +
                                    "                    \"sort\": 2,\n" +
                                    "                    \"channelList\": [],\n" +
                                    "                    \"picList\": [],\n" +
                                    "                    \"validTimeList\": [\n" +
                                    "                        {\n" +
                                    "                            \"launchType\": 1,\n" +
                                    "                            \"period\": null,\n" +
                                    "                            \"periodLaunchStartTime\": null,\n" +
                                    "                            \"periodLaunchEndTime\": null,\n" +
                                    "                            \"startTime\": \"2026-03-12 14:15:56\",\n" +
                                    "                            \"endTime\": \"2026-03-14 14:15:58\"\n" +
                                    "                        }\n" +
                                    "                    ]\n" +
                                    "                }\n" +
                                    "            ]\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"spaceCode\": \"POP_UP\",\n" +
                                    "            \"spaceName\": null,\n" +
                                    "            \"supportType\": null,\n" +
                                    "            \"launchType\": null,\n" +
                                    "            \"whetherSetSkip\": null,\n" +
                                    "            \"displayDuration\": -1,\n" +
                                    "            \"displayVideoDuration\": null,\n" +
                                    "            \"advertList\": []\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"spaceCode\": \"VIDEO_START\",\n" +
                                    "            \"spaceName\": null,\n" +
                                    "            \"supportType\": null,\n" +
                                    "            \"launchType\": null,\n" +
                                    "            \"whetherSetSkip\": 2,\n" +
                                    "            \"displayDuration\": 5,\n" +
                                    "            \"displayVideoDuration\": 5,\n" +
                                    "            \"advertList\": [\n" +
                                    "                {\n" +
                                    "                    \"id\": \"1248eb4d72563bcbce8d52503da4ac7f\",\n" +
                                    "                    \"title\": \"视频开始广告1\",\n" +
                                    "                    \"type\": 1,\n" +
                                    "                    \"label\": null,\n" +
                                    "                    \"advertUrl\": \"\",\n" +
                                    "                    \"launchId\": \"a523d9d7191a6bad281123723ae2e832\",\n" +
                                    "                    \"videoUrl\": \"\",\n" +
                                    "                    \"coverPath\": \"https://cdn.site-four.example/upload/advert/image/2026/03/12/914020957f084f4b8b0ec2f199663e7c.jpg\",\n" +
                                    "                    \"sort\": 1,\n" +
                                    "                    \"channelList\": [\n" +
                                    "                        {\n" +
                                    "                            \"channelId\": \"f57524c5dd2d4414a06761e4443e5d56\",\n" +
                                    "                            \"channelName\": null,\n" +
                                    "                            \"channelStation\": null,\n" +
                                    "                            \"priority\": 1,\n" +
                                    "                            \"sort\": 1\n" +
                                    "                        }\n" +
                                    "                    ],\n" +
                                    "                    \"picList\": [\n" +
                                    "                        {\n" +
                                    "                            \"id\": \"e413e84d134286b31ea09853d6ca0216\",\n" +
                                    "                            \"ratio\": \"16:9\",\n" +
                                    "                            \"url\": \"https://cdn.site-four.example/upload/advert/image/2026/03/12/914020957f084f4b8b0ec2f199663e7c.jpg\"\n" +
                                    "                        }\n" +
                                    "                    ],\n" +
                                    "                    \"validTimeList\": [\n" +
                                    "                        {\n" +
                                    "                            \"launchType\": 1,\n" +
                                    "                            \"period\": null,\n" +
                                    "                            \"periodLaunchStartTime\": null,\n" +
                                    "                            \"periodLaunchEndTime\": null,\n" +
                                    "                            \"startTime\": \"2026-03-12 14:15:56\",\n" +
                                    "                            \"endTime\": \"2026-03-14 14:15:58\"\n" +
                                    "                        }\n" +
                                    "                    ]\n" +
                                    "                }\n" +
                                    "            ]\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"spaceCode\": \"VIDEO_SUSPEND\",\n" +
                                    "            \"spaceName\": null,\n" +
                                    "            \"supportType\": null,\n" +
                                    "            \"launchType\": null,\n" +
                                    "            \"whetherSetSkip\": null,\n" +
                                    "            \"displayDuration\": -1,\n" +
                                    "            \"displayVideoDuration\": null,\n" +
                                    "            \"advertList\": [\n" +
                                    "                {\n" +
                                    "                    \"id\": \"f3b066294094ffdde85b11ed83c3db3e\",\n" +
                                    "                    \"title\": \"视频暂停\",\n" +
                                    "                    \"type\": 1,\n" +
                                    "                    \"label\": null,\n" +
                                    "                    \"advertUrl\": \"\",\n" +
                                    "                    \"launchId\": \"a523d9d7191a6bad281123723ae2e832\",\n" +
                                    "                    \"videoUrl\": \"\",\n" +
                                    "                    \"coverPath\": \"https://cdn.site-four.example/upload/advert/image/2026/03/12/1f880bd725504c9bbc72bcd7e365de43.jpg\",\n" +
                                    "                    \"sort\": 1,\n" +
                                    "                    \"channelList\": [\n" +
                                    "                        {\n" +
                                    "                            \"channelId\": \"f57524c5dd2d4414a06761e4443e5d56\",\n" +
                                    "                            \"channelName\": null,\n" +
                                    "                            \"channelStation\": null,\n" +
                                    "                            \"priority\": 1,\n" +
                                    "                            \"sort\": 1\n" +
                                    "                        }\n" +
                                    "                    ],\n" +
                                    "                    \"picList\": [\n" +
                                    "                        {\n" +
                                    "                            \"id\": \"342e76778cee4f3dc1f9e6d08ad3b847\",\n" +
                                    "                            \"ratio\": \"16:9\",\n" +
                                    "                            \"url\": \"https://cdn.site-four.example/upload/advert/image/2026/03/12/1f880bd725504c9bbc72bcd7e365de43.jpg\"\n" +
                                    "                        }\n" +
                                    "                    ],\n" +
                                    "                    \"validTimeList\": [\n" +
                                    "                        {\n" +
                                    "                            \"launchType\": 1,\n" +
                                    "                            \"period\": null,\n" +
                                    "                            \"periodLaunchStartTime\": null,\n" +
                                    "                            \"periodLaunchEndTime\": null,\n" +
                                    "                            \"startTime\": \"2026-03-12 14:15:56\",\n" +
                                    "                            \"endTime\": \"2026-03-14 14:15:58\"\n" +
                                    "                        }\n" +
                                    "                    ]\n" +
                                    "                }\n" +
                                    "            ]\n" +
                                    "        }\n" +
                                    "    ]\n" +
                                    "}"
                    ))
                    .addHeader("content-type", "application/json")
                    .build();
        }

        // 非广告接口走正常请求
        return chain.proceed(request);
    }
}
