/*
 * OkHttp interceptor that adds a "signature" value computed from a request's parameter values and
 * removes any apiSign parameter. GET and DELETE are signed through the query string, POST through
 * a form body or a JSON body. A request with a non-empty filterSignature header, another method,
 * or a POST body that is neither form nor JSON is passed on unchanged.
 */
package net.dravator.miniprogram;

import android.text.TextUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

import com.huawei.hms.adapter.Routes;

public final class SignatureInterceptor implements Interceptor {
    @Override
    public final Response intercept(Chain chain) throws IOException {
        okhttp3.Request request = chain.request();
        // The header stays on the request; it only skips signing.
        if (!TextUtils.isEmpty(request.header("filterSignature"))) {
            return chain.proceed(request);
        }
        Request.Builder requestBuilder = request.newBuilder();
        HttpUrl.Builder urlBuilder = request.url().newBuilder();
        String method = request.method();
        ArrayList values = new ArrayList();
        if ("GET".equalsIgnoreCase(method) || "DELETE".equalsIgnoreCase(method)) {
            HttpUrl url = request.url();
            // A request with no query string keeps its URL and gets no signature.
            if (url.encodedQuery() != null) {
                Iterator it = url.queryParameterNames().iterator();
                while (it.hasNext()) {
                    // queryParameterNames holds each name once and queryParameter returns the
                    // first value, so for "a=1&a=2" only "1" is signed. A name without a value
                    // contributes "".
                    String value = url.queryParameter((String) it.next());
                    values.add(value != null ? value : "");
                }
                urlBuilder.removeAllQueryParameters("apiSign");
                urlBuilder.addEncodedQueryParameter("signature", computeSignature(values));
                requestBuilder.url(urlBuilder.build());
            }
        } else if ("POST".equalsIgnoreCase(method)) {
            FormBody.Builder formBuilder = new FormBody.Builder();
            boolean jsonHasSignature = false;
            if (request.body() instanceof FormBody) {
                FormBody formBody = (FormBody) request.body();
                boolean formHasSignature = false;
                for (int i = 0; i < formBody.size(); i++) {
                    values.add(formBody.value(i));
                    // Names are compared encoded and without case for apiSign, but decoded and
                    // with case for signature. An existing "signature" field stops a new one from
                    // being added.
                    if (!"apiSign".equalsIgnoreCase(formBody.encodedName(i))) {
                        formBuilder.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));
                    }
                    if (TextUtils.equals(formBody.name(i), "signature")) {
                        formHasSignature = true;
                    }
                }
                if (!formHasSignature) {
                    formBuilder.addEncoded("signature", computeSignature(values));
                }
                // The form is rebuilt from the copied encoded pairs, so the original encoding is
                // kept.
                requestBuilder.post(formBuilder.build());
            } else {
                RequestBody body = request.body();
                boolean isJson = false;
                if (body != null) {
                    MediaType contentType = body.contentType();
                    if (contentType != null) {
                        isJson = Routes.mediaTypeContains("json", contentType);
                    }
                }
                if (isJson) {
                    String bodyText = "This params isn't parsed";
                    RequestBody body2 = request.body();
                    Objects.requireNonNull(body2);
                    MediaType contentType2 = body2.contentType();
                    // The body is read into a buffer and decoded with its content-type charset, or
                    // UTF-8 if none is given. If reading fails, bodyText keeps its placeholder
                    // text.
                    if (contentType2 != null && (Routes.mediaTypeContains("text", contentType2) || Routes.mediaTypeContains("json", contentType2) || Routes.mediaTypeContains("x-www-form-urlencoded", contentType2) || Routes.mediaTypeContains("html", contentType2) || Routes.mediaTypeContains("xml", contentType2) || Routes.mediaTypeContains("x-javascript", contentType2))) {
                        try {
                            Buffer buffer = new Buffer();
                            body2.writeTo(buffer);
                            Charset utf8 = Charset.forName("UTF-8");
                            MediaType contentType3 = body2.contentType();
                            bodyText = buffer.readString(contentType3 != null ? contentType3.charset(utf8) : utf8);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        // A placeholder or non-object body throws JSONException here, and the
                        // catch below leaves the original body in place.
                        JSONObject json = new JSONObject(bodyText);
                        Iterator keys = json.keys();
                        while (keys.hasNext()) {
                            String key = (String) keys.next();
                            // optString turns numbers, booleans and nested values into their
                            // string form. Key order doesn't matter because computeSignature sorts
                            // the values.
                            values.add(json.optString(key));
                            if (TextUtils.equals(key, "signature")) {
                                jsonHasSignature = true;
                            }
                        }
                        json.remove("apiSign");
                        if (!jsonHasSignature) {
                            json.put("signature", computeSignature(values));
                        }
                        String jsonText = json.toString();
                        RequestBody body3 = request.body();
                        Objects.requireNonNull(body3);
                        // The rewritten JSON keeps the original content type.
                        requestBuilder.post(RequestBody.create(jsonText, body3.contentType()));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Built from the copied builder, so requests that nothing changed go out as they came in.
        return chain.proceed(requestBuilder.build());
    }

    // Sorts the parameter values and signs their concatenation.
    public static String computeSignature(ArrayList values) {
        // Only values are signed, not names, in natural String order. Example: values ["b", "a",
        // "10"] sort to ["10", "a", "b"], join to "10ab", and SignUtils.sign("10ab") is returned.
        if (!values.isEmpty()) {
            Collections.sort(values);
        }
        StringBuffer stringBuffer = new StringBuffer();
        Iterator<String> it = values.iterator();
        while (it.hasNext()) {
            stringBuffer.append(it.next());
        }
        return SignUtils.sign(stringBuffer.toString());
    }
}
