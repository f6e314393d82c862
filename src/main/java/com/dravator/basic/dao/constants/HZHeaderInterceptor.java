/*
 * OkHttp interceptor that sends a request with an empty URL on untouched. Past its URL check, it
 * copies the request and adds a token header, produced by HZHttpConstants.encryptUserToken(), when
 * UserCache reports a logged-in user. It returns the response from chain.proceed as is.
 */
package com.dravator.basic.dao.constants;

import android.text.TextUtils;

import com.dravator.basic.dao.appConfig.UserCache;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

//拦截器
public class HZHeaderInterceptor implements Interceptor {
    public HZHeaderInterceptor() {
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        String url = original.url().toString();
        if (TextUtils.isEmpty(url) || !url.startsWith(null)) {
            return chain.proceed(original);
        }

        // Request objects are immutable, so the header is added on a builder copy.
        Request.Builder requestBuilder = original.newBuilder();
        //登录后添加token header
        if (UserCache.getInstance().isLogin()) {
            requestBuilder.addHeader("token", HZHttpConstants.encryptUserToken());
        }
        return chain.proceed(requestBuilder.build());
    }
}
