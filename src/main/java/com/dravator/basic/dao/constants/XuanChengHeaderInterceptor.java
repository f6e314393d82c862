/*
 * OkHttp interceptor that adds an Authorization header, taking the token from the cached user
 * info, to each request sent while UserCache reports a login. Requests with an empty URL, or made
 * while logged out, go on unchanged.
 */
package com.dravator.basic.dao.constants;

import android.text.TextUtils;

import com.dravator.basic.dao.appConfig.UserCache;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

//拦截器
public class XuanChengHeaderInterceptor implements Interceptor {
    public XuanChengHeaderInterceptor() {
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        String url = original.url().toString();
        if (TextUtils.isEmpty(url)) {
            return chain.proceed(original);
        }
        Request.Builder requestBuilder = original.newBuilder();
        //登录后添加Authorization header
        if (UserCache.getInstance().isLogin()) {
            // A token "abc" yields the header value "Bearer abc"; the single space after Bearer is
            // part of the literal.
            requestBuilder.addHeader("Authorization", "Bearer " + UserCache.getInstance().getUserInfo().getXcToken());
        }
        return chain.proceed(requestBuilder.build());
    }
}
