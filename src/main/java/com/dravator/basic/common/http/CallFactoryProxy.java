/*
 * Wraps another Call.Factory and rewrites each request's URL before handing it on. First, a
 * "BaseUrlName" header lets the subclass supply a replacement URL through resolveBaseUrl. Then,
 * when the stored safe-mode flag is on, host prefixes in the URL are swapped.
 */
package com.dravator.basic.common.http;

import android.text.TextUtils;

import com.dravator.basic.common.utils.SPUtils;
import com.dravator.basic.common.utils.Utils;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * 封装的代理，用于获取被代理okhttp
 * 这里也可以封装多个baseUrl进行替换
 */
public abstract class CallFactoryProxy implements Call.Factory {
    public final Call.Factory delegate;

    public CallFactoryProxy(Call.Factory delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Call newCall(Request request) {
        // 获取请求中的自定义header
        String urlKey = request.header("BaseUrlName");
        // The header is left on the request, and a null result from resolveBaseUrl keeps the
        // original URL.
        if (urlKey != null) {
            HttpUrl httpUrl = resolveBaseUrl(urlKey, request);
            if (httpUrl != null) {
                request = request.newBuilder()
                        .url(httpUrl).build();
            }
        }
        // In safe mode every URL except the site config JSON is rewritten. A URL that starts with
        // the one listed prefix has it replaced. Any other URL has the first listed host replaced
        // wherever it occurs, and is left unchanged if that host is absent.
        if (SPUtils.getBoolean(Utils.getApp(), "KEY_IS_OPEN_SAFE_MODE", false)) {
            String url = request.url().toString();
            if (!url.contains("json/config/site.sitejson")) {
                String replacedUrl = url.replace("https://www.site-one.example/", "https://safe.site-two.example/");
                if (!TextUtils.isEmpty(url)) {
                    String newUrl = url.startsWith("https://old.site-three.example/")
                            ? url.replace("https://old.site-three.example/", "https://safe.site-two.example/")
                            : replacedUrl;
                    request = request.newBuilder()
                            .url(newUrl).build();
                }
            }
        }

        // The delegate always receives the possibly rewritten request, never the original if it
        // was changed.
        return delegate.newCall(request);
    }

    /**
     * 根据baseUrlName处理并获取appropriate base url
     *
     * @param baseUrlName 用于表示baseUrl的key
     * @param request     request
     * @return new base url, 可能为null
     */
    public abstract HttpUrl resolveBaseUrl(String baseUrlName, Request request);

}
