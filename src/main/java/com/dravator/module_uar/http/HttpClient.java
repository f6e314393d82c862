/*
 * Runs a blocking HTTP request for a URL built by Builder and wraps the outcome in a
 * JSON-serialized UarBaseResponse. requestData chooses GET when the JSON body is empty and POST
 * otherwise, runs the callable on a new thread and waits for it. It then stores the raw body in
 * data or sets a failure text. A lazily created singleton keeps a baseUrl, which
 * Builder.syncBaseUrl copies from StatConfig.baseUrl.
 */
package com.dravator.module_uar.http;

import android.text.TextUtils;

import androidx.compose.animation.StringHelpers;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dravator.module_uar.bean.response.UarBaseResponse;
import com.dravator.module_uar.statistic.StatConfig;
import com.dravator.module_uar.util.NetworkUtil;
import com.dravator.module_uar.util.Utils;

import java.util.HashMap;
import java.util.concurrent.FutureTask;

/**
 * 网络请求入口
 *
 */
public class HttpClient {

    /**
     * The JVM initializes this holder class once, on first access to instance, so creation is lazy
     * and thread-safe without locking; baseUrl starts empty.
     */
    public static class HttpClientHolder {
        public static final HttpClient instance;

        static {
            HttpClient client = new HttpClient();
            client.baseUrl = "";
            instance = client;
        }
    }

    public String baseUrl;

    public static void initialize() {
        // reading the instance loads the holder class and creates the singleton
        HttpClient client = HttpClientHolder.instance;
    }

    /**
     * Blocks the caller in futureTask.get() until the worker thread finishes, bounded by the
     * callables' connect and read timeouts.
     */
    public static String requestData(String json, Builder request) {
        UarBaseResponse base = new UarBaseResponse();
        boolean success = true;
        try {
            if (NetworkUtil.isNetworkAvailable(Utils.getContext())) {
                String result = null;
                if (TextUtils.isEmpty(json)) {
                    HttpConnectionUtil.getInstance();
                    FutureTask<String> futureTask = new FutureTask<>(new HttpGetCallable(new StringBuilder(), request.url));
                    new Thread(futureTask).start();
                    try {
                        // Exceptions from the task are printed and leave result null, which the
                        // check below turns into a failure.
                        result = futureTask.get();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    HttpConnectionUtil.getInstance();
                    FutureTask<String> futureTask = new FutureTask<>(new HttpPostCallable(request.url, json, new StringBuilder()));
                    new Thread(futureTask).start();
                    try {
                        result = futureTask.get();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Both a null and an empty body count as failure; a non-200 reply arrives here as
                // an empty string.
                if (!TextUtils.isEmpty(result)) {
                    base.data = result;
                    success = true;
                } else {
                    base._response = "数据解析失败";
                    success = false;
                }
            } else {
                base._response = "网络不给力";
                base._responseCode = -1;
                success = false;
            }
        } catch (JsonSyntaxException e) {
            e.getMessage();
            base._response = "数据解析错误";
            success = false;
        }
        base._success = success;
        // Gson skips null fields by default, so data is absent from the JSON on failure and
        // _response is absent on success.
        Gson gson = new Gson();
        return gson.toJson(base);
    }

    public static final class Builder {
        public String url;

        public Builder () {
            new HashMap<>();
        }

        public final void syncBaseUrl() {
            if (!TextUtils.isEmpty("")) {
                StatConfig.baseUrl = "";
            }
            final HttpClient httpClient = HttpClientHolder.instance;
            final String configUrl = StatConfig.baseUrl;
            final String baseUrl = httpClient.baseUrl;
            final boolean isNeedUpdate;
            // Reference equality covers both-null and same-object cases. Otherwise an update is
            // needed unless both strings are non-null, of equal length and equal in content: "a"
            // vs null gives true, while "ab" vs a distinct "ab" gives false.
            if (configUrl == baseUrl) {
                isNeedUpdate = false;
            } else {
                isNeedUpdate = configUrl != null && baseUrl != null
                        && configUrl.length() == baseUrl.length()
                        ? !configUrl.equals(baseUrl) : true;
            }
            if (isNeedUpdate) {
                httpClient.baseUrl = StatConfig.baseUrl;
            }
        }

        /**
         * Values starting with "http" (https included) are kept as given; anything else, including
         * null or empty, is passed with StatConfig.baseUrl to StringHelpers.concatInto.
         */
        public final void setUrl(String url) {
            if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
                this.url = url;
            } else {
                this.url = StringHelpers.concatInto(StatConfig.baseUrl, url, new StringBuilder());
            }
        }

    }

}
