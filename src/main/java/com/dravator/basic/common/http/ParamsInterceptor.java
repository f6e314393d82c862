/*
 * Adds an MD5 "signature" parameter to outgoing requests unless a non-empty filterSignature header
 * is present. For GET and DELETE it signs the query values. For POST it signs form fields or
 * top-level JSON fields, removes any apiSign entry and rebuilds the body. Signatures are computed
 * from values only, sorted and joined, so names and order do not affect them. Multipart bodies,
 * other POST bodies and other methods pass through unchanged.
 */
package com.dravator.basic.common.http;

import android.text.TextUtils;

import com.dravator.basic.common.utils.MD5Utils;
import com.dravator.xinhuasdk.http.RequestInterceptor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ParamsInterceptor implements Interceptor {

    /**
     * Sorts the caller's list in place, so the list is changed after this call. For example,
     * values ["b","a","c"] become "abc" before hashing. Values are joined with no separator, so
     * ["ab","c"] and ["a","bc"] give the same hash.
     */
    public static String generateSignature(ArrayList<String> params) {
        if (!params.isEmpty()) {
            Collections.sort(params);
        }

        StringBuffer sb = new StringBuffer();
        for (String str : params) {
            sb.append(str);
        }

        return MD5Utils.md5(sb.toString());
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!TextUtils.isEmpty(request.header("filterSignature"))) {
            return chain.proceed(request);
        }

        Request.Builder requestBuilder = request.newBuilder();
        HttpUrl.Builder httpUrlBuilder = request.url().newBuilder();
        String method = request.method();

        ArrayList<String> params = new ArrayList<>();
        if ("GET".equalsIgnoreCase(method) || "DELETE".equalsIgnoreCase(method)) {
            HttpUrl httpUrl = request.url();

            // A GET without a query gets no signature. queryParameter returns the first value of a
            // name, so a repeated name contributes that first value once.
            if (httpUrl.encodedQuery() != null) {
                Set<String> paramsName = httpUrl.queryParameterNames();
                for (String name : paramsName) {
                    String value = httpUrl.queryParameter(name);
                    params.add(value != null ? value : "");
                }

                // apiSign's value was already collected above, so it is still part of the
                // signature even though the parameter is removed. An existing signature parameter
                // is not checked here, so a second one is appended.
                httpUrlBuilder.removeAllQueryParameters("apiSign");
                httpUrlBuilder.addEncodedQueryParameter("signature", generateSignature(params));
                requestBuilder.url(httpUrlBuilder.build());
            }

        } else if ("POST".equalsIgnoreCase(method)) {
            boolean isFormFeedType = request.body() instanceof FormBody;
            FormBody.Builder formBodyBuilder = new FormBody.Builder();
            if (isFormFeedType) {
                FormBody body = (FormBody) request.body();
                boolean isSignParamsExist = false;

                for (int i = 0; i < body.size(); i++) {
                    params.add(body.value(i));

                    // As in the query case, the apiSign value is added to params before the field
                    // is dropped from the rebuilt form.
                    if (!"apiSign".equalsIgnoreCase(body.encodedName(i))) {
                        formBodyBuilder.addEncoded(body.encodedName(i), body.encodedValue(i));
                    }

                    if (TextUtils.equals(body.name(i), "signature")) {
                        isSignParamsExist = true;
                    }
                }

                // If the form already has a signature field, that field is copied unchanged and no
                // new signature is computed. Its value was still collected.
                if (!isSignParamsExist) {
                    formBodyBuilder.addEncoded("signature", generateSignature(params));
                }
                requestBuilder.post(formBodyBuilder.build());

            } else if (request.body() != null && request.body().contentType() != null
                    && RequestInterceptor.isJsonType(request.body().contentType())) {
                String json = RequestInterceptor.bodyToString(request.body());
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    Iterator<?> it = jsonObject.keys();
                    boolean isSignParamsExist = false;
                    while (it.hasNext()) {
                        String key = (String) it.next();
                        // Nested objects and arrays are signed as their optString text, and
                        // apiSign's value is collected before its removal below.
                        params.add(jsonObject.optString(key));

                        if (TextUtils.equals(key, "signature")) {
                            isSignParamsExist = true;
                        }
                    }

                    jsonObject.remove("apiSign");
                    if (!isSignParamsExist) {
                        jsonObject.put("signature", generateSignature(params));
                    }

                    json = jsonObject.toString();
                    requestBuilder.post(RequestBody.create(json, request.body().contentType()));
                } catch (JSONException e) {
                    // On a parse failure the builder keeps the original body, so the request
                    // proceeds unsigned.
                    e.printStackTrace();
                }

            } else if (request.body() instanceof MultipartBody) {
            }
        }

        // Branches that changed nothing still go through the builder, which yields an equivalent
        // copy of the original request.
        return chain.proceed(requestBuilder.build());
    }
}
