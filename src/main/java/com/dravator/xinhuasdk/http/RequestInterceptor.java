/*
 * Passes each request on unchanged and logs its method, URL and response code through Timber. The
 * two static helpers classify a media type and read a request body as text.
 */
package com.dravator.xinhuasdk.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import timber.log.Timber;

/**
 * Logs each request's method, URL and response code; helpers to read request bodies.
 */
public class RequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // Logging happens only after proceed returns, so a call that throws IOException is not
        // logged here.
        Timber.d("%s %s -> %d", request.method(), request.url(), response.code());
        return response;
    }

    public static boolean isJsonType(MediaType mediaType) {
        // Matches any subtype containing json, such as application/json or
        // application/vnd.api+json. A null media type gives false.
        return mediaType != null && mediaType.subtype() != null
                && mediaType.subtype().toLowerCase().contains("json");
    }

    public static String bodyToString(RequestBody body) throws IOException {
        Buffer buffer = new Buffer();
        // writeTo copies the whole body into an in-memory buffer, which is then read as UTF-8
        // whatever charset the content type names.
        body.writeTo(buffer);
        return buffer.readUtf8();
    }
}
