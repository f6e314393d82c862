/*
 * Converts Retrofit responses and raw bodies into result beans through one private path. readBody
 * gets the body text, dataOf picks the part to map, and parse maps it with Gson, then stamps the
 * status, message and HTTP code on MResponse or BaseResponse results. A failure, from an
 * unsuccessful response to unreadable JSON, yields a blank instance of the target type rather than
 * an exception, so callers check the success fields. Many public names are aliases that forward to
 * the same few parsers.
 */
package com.dravator.basic.dao.utils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.MResponse;
import com.dravator.basic.dao.model.response.live.LiveCommentListResult;
import com.dravator.basic.dao.model.response.live.LiveReportListResult;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.main.SplashADResult;
import com.dravator.basic.dao.model.response.main.VersionUpdateResult;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.topic.TopicDetailResult;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Turns the server's news JSON ({"status":200,"msg":"","data":{page fields, "list":[...]}}, or a
 * static JSON file holding the page fields at the top) into the result beans.
 */
public class ParseNewsUtils {

    public static final Gson GSON = new Gson();

    public static NewsContentResult parseNewsContent(Response<?> response) {
        return parse(response, NewsContentResult.class);
    }

    public static NewsContentResult parseNewsContent(ResponseBody body) {
        return parse(readBody(body), NewsContentResult.class, 200);
    }

    /**
     * This and the following overloads up to parseStyleCardResult add no logic; each forwards to
     * one of the two parseNewsContent methods.
     */
    public static NewsContentResult parseNewsContentResult(Response<?> response) {
        return parseNewsContent(response);
    }

    public static NewsContentResult parseNewsContentResult(ResponseBody body) {
        return parseNewsContent(body);
    }

    public static NewsContentResult parseNewsResult(ResponseBody body) {
        return parseNewsContent(body);
    }

    public static NewsContentResult parseResponse(Response<?> response) {
        return parseNewsContent(response);
    }

    public static NewsContentResult parseResponse(ResponseBody body) {
        return parseNewsContent(body);
    }

    public static NewsContentResult parseBody(ResponseBody body) {
        return parseNewsContent(body);
    }

    public static NewsContentResult parseResponseBody(ResponseBody body) {
        return parseNewsContent(body);
    }

    public static NewsContentResult parseStyleCardResult(ResponseBody body) {
        return parseNewsContent(body);
    }

    public static SplashADResult parseSplashAD(Response<?> response) {
        return parse(response, SplashADResult.class);
    }

    public static SplashADResult parseSplashAdResult(Response<?> response) {
        return parseSplashAD(response);
    }

    public static VersionUpdateResult parseVersionUpdate(Response<?> response) {
        return parse(response, VersionUpdateResult.class);
    }

    public static LiveCommentListResult parseLiveCommentListResult(Response<?> response) {
        return parse(response, LiveCommentListResult.class);
    }

    public static LiveReportListResult parseLiveReportList(Response<?> response) {
        return parse(response, LiveReportListResult.class);
    }

    public static LiveReportListResult parseLiveReportListResult(Response<?> response) {
        return parseLiveReportList(response);
    }

    public static NewsItemBean parseNewsItem(JSONObject json) {
        // The org.json object is round-tripped through its text so that Gson can map it.
        return GSON.fromJson(json.toString(), NewsItemBean.class);
    }

    /** The items of the array under key; a missing key gives an empty list. */
    public static ArrayList<NewsItemBean> parseNewsItemList(String json, String key) throws JSONException {
        ArrayList<NewsItemBean> list = new ArrayList<>();
        // optJSONArray also gives null when the value is not an array, so that case yields an
        // empty list too; an element that is no object makes getJSONObject throw.
        JSONArray array = new JSONObject(json).optJSONArray(key);
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                list.add(parseNewsItem(array.getJSONObject(i)));
            }
        }
        return list;
    }

    /** A static detail JSON names its own contentType. */
    public static NewsDetailResult parseNewsDetailJson(Response<?> response) {
        // A body can be read only once, so the text is kept and passed on rather than read again
        // by the overload below.
        String json = readBody(response);
        int contentType = 0;
        try {
            JsonObject data = dataOf(JsonParser.parseString(json).getAsJsonObject());
            // The type is looked up under "data" or at the root; a missing key or an unparseable
            // body keeps 0, which takes the comment-list branch.
            contentType = data.has("contentType") ? data.get("contentType").getAsInt() : 0;
        } catch (RuntimeException e) {
            // left with no part; the logic fills an empty one
        }
        return parseNewsDetail(json, response.code(), contentType);
    }

    /** Types 1-5 and 8-10 are articles, 6 a topic, 7 a live; others are read as a comment list. */
    public static NewsDetailResult parseNewsDetail(Response<?> response, int contentType) {
        return parseNewsDetail(readBody(response), response.code(), contentType);
    }

    private static NewsDetailResult parseNewsDetail(String json, int code, int contentType) {
        NewsDetailResult result = new NewsDetailResult();
        // Trace: 3 and 9 map to articles, 6 to a topic and 7 to a live, while 0 and 11 fall
        // through to a comment list.
        if ((0 < contentType && contentType < 6) || (8 <= contentType && contentType <= 10)) {
            result.setArticleDetailResult(parse(json, ArticleDetailResult.class, code));
        } else if (contentType == 6) {
            result.setTopicDetailResult(parse(json, TopicDetailResult.class, code));
        } else if (contentType == 7) {
            result.setLiveDetailResult(parse(json, NewsLiveBean.class, code));
        } else {
            result.setCommentListResult(parse(json, CommentListResult.class, code));
        }
        // The wrapper is built directly rather than through parse, so the same text is parsed once
        // more as BaseResponse only to copy its status, message and success flag across.
        BaseResponse part = parse(json, BaseResponse.class, code);
        result._success = part._success;
        result.status = part.status;
        result.msg = part.msg;
        result._responseCode = code;
        return result;
    }

    /** Runs the call and parses its body into type; a call that fails gives a failed result. */
    public static <T> T parseResult(Call<ResponseBody> call, Class<T> type) {
        try {
            // execute() runs the request synchronously on the calling thread, so this must be
            // called off the main thread.
            return parse(call.execute(), type);
        } catch (java.io.IOException e) {
            // Parsing null text throws inside parse and is caught there, so an I/O failure gives a
            // blank result with code 500 and the load-error message.
            return parse(null, type, 500);
        }
    }

    private static <T> T parse(Response<?> response, Class<T> type) {
        return parse(readBody(response), type, response.code());
    }

    private static String readBody(Response<?> response) {
        // A non-2xx body is never read; the null text then yields a failed result carrying the
        // HTTP code.
        if (!response.isSuccessful()) {
            return null;
        }
        Object body = response.body();
        // A body that Retrofit already converted is serialized back to JSON so it takes the same
        // path; a null body becomes the text "null", which later fails as not an object.
        return body instanceof ResponseBody ? readBody((ResponseBody) body) : GSON.toJson(body);
    }

    private static String readBody(ResponseBody body) {
        try {
            return body == null ? null : body.string();
        } catch (java.io.IOException e) {
            return null;
        }
    }

    /** The "data" object; a "data" array is the list of a page; without "data" the root itself. */
    private static JsonObject dataOf(JsonObject root) {
        // A JSON null or primitive "data" falls through to the root, so {"status":500,"data":""}
        // is mapped from the root object.
        JsonElement data = root.get("data");
        if (data != null && data.isJsonObject()) {
            return data.getAsJsonObject();
        }
        if (data != null && data.isJsonArray()) {
            JsonObject page = new JsonObject();
            page.add("list", data);
            return page;
        }
        return root;
    }

    /**
     * Parses json into type. A missing body, a body that isn't JSON or a status other than 200
     * gives a failed result carrying the HTTP code and the message.
     */
    static <T> T parse(String json, Class<T> type, int code) {
        T result;
        int status = 200;
        String msg = null;
        try {
            JsonObject root = JsonParser.parseString(json).getAsJsonObject();
            // A root without a primitive status keeps 200, so a static file that has no status
            // counts as a success; a non-numeric status throws and fails the whole parse.
            if (root.has("status") && root.get("status").isJsonPrimitive()) {
                status = root.get("status").getAsInt();
            }
            if (root.has("msg") && root.get("msg").isJsonPrimitive()) {
                msg = root.get("msg").getAsString();
            }
            result = GSON.fromJson(dataOf(root), type);
        } catch (RuntimeException e) {
            // The blank result still gets status 0 and a message: the load-error text for a
            // missing body, or the parse-error text for bad JSON.
            result = newInstance(type);
            status = 0;
            msg = json == null ? "数据加载异常" : "数据解析异常";
        }
        // The two checks are independent, so a type that is both an MResponse and a BaseResponse
        // gets every field.
        if (result instanceof MResponse) {
            MResponse response = (MResponse) result;
            response._responseCode = code;
            response._success = status == 200;
            response._response = msg;
        }
        if (result instanceof BaseResponse) {
            ((BaseResponse) result).status = status;
            ((BaseResponse) result).msg = msg;
        }
        if (result instanceof NewsContentResult) {
            NewsContentResult content = (NewsContentResult) result;
            content.setSaveTime(System.currentTimeMillis());
            // List results never carry a null list, so callers can iterate without a check; the
            // save time marks when the result was parsed.
            if (content.getList() == null) {
                content.setList(new ArrayList<>());
            }
        }
        return result;
    }

    private static <T> T newInstance(Class<T> type) {
        try {
            // The type needs an accessible no-argument constructor; otherwise the
            // IllegalStateException escapes parse, since it is thrown from inside parse's catch
            // block.
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
