package com.dravator.basic.common.http;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dravator.basic.common.utils.Utils;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

/**
 * Sends a login-expired broadcast when the server reports an invalid session, then returns the
 * response with its body rebuilt.
 */
public class AuthInterceptor implements Interceptor {

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (request.body() != null) {
            Buffer requestBuffer = new Buffer();
            request.body().writeTo(requestBuffer);
            requestBuffer.readUtf8();
        }

        Response response = chain.proceed(request);
        int code = response.code();
        final ResponseBody responseBody = response.body();
        String bodyString = "";
        byte[] bodyBytes = new byte[0];
        if (responseBody != null) {
            // bytes() reads the whole body into memory and closes it. That is why a new body has
            // to be built before returning.
            bodyBytes = responseBody.bytes();
            bodyString = new String(bodyBytes, Charset.forName("UTF-8"));
        }

        // Two cases trigger the broadcast: HTTP 401, or HTTP 200 whose body contains the exact
        // text "status":"20001". A space after the colon, or an unquoted number, does not match.
        if (code == 401) {
            // The broadcast is posted to the main looper because intercept runs on OkHttp's
            // calling thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent("com.dravator.basic.LOGIN_EXPIRED");
                    intent.putExtra("LOGIN_EXPIRED_MESSAGE", "LOGIN_EXPIRED");
                    Utils.getApp().sendBroadcast(intent);
                }
            });
        } else if (code == 200 && !TextUtils.isEmpty(bodyString) && bodyString.contains("\"status\":\"20001\"")) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent("com.dravator.basic.LOGIN_EXPIRED");
                    intent.putExtra("LOGIN_EXPIRED_MESSAGE", "LOGIN_EXPIRED");
                    Utils.getApp().sendBroadcast(intent);
                }
            });
        }

        // The consumed body is replaced with one built from bodyBytes. Without this, downstream
        // readers would hit a closed stream. A null body becomes an empty one with no content
        // type.
        ResponseBody newBody = ResponseBody.create(
                responseBody != null ? responseBody.contentType() : null,
                bodyBytes);
        return response.newBuilder().body(newBody).build();
    }
}
