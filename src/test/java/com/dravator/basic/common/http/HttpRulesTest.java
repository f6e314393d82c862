/*
 * Checks the request signing of ParamsInterceptor under Robolectric. Each request passes through
 * that interceptor and then a capturing one that records the rewritten request and answers 200
 * with an empty JSON body, so no network is used. The tests expect a signature built as the MD5 of
 * the parameter values in sorted order. It is added to the query of a GET and to the JSON body of
 * a POST, and it is left out when the filterSignature header is present.
 */
package com.dravator.basic.common.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dravator.basic.common.utils.MD5Utils;
import com.dravator.basic.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpRulesTest {

    /**
     * Collects every request the capturing interceptor sees, across the calls of one test.
     */
    private final List<Request> sent = new ArrayList<>();

    @Before
    public void setUp() {
        // Gives Utils the Robolectric application as its context before each test.
        Utils.context = RuntimeEnvironment.getApplication();
    }

    private Request send(Request request) throws Exception {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ParamsInterceptor())
                .addInterceptor(chain -> {
                    // This interceptor runs after ParamsInterceptor, so it records the already
                    // signed request. Returning a response here ends the chain before any network
                    // call.
                    sent.add(chain.request());
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK").body(ResponseBody.create("{}", null)).build();
                }).build();
        // execute runs the chain synchronously; close releases the canned body.
        client.newCall(request).execute().close();
        return sent.get(sent.size() - 1);
    }

    @Test
    public void aQueryParameterWithoutAValueIsSignedAsEmptyText() throws Exception {
        // The values 2, empty and 1, sorted, are "", "1" and "2", which join to "12". A parameter
        // with no value takes part as empty text.
        Request get = send(new Request.Builder().url("http://server.example/x?b=2&flag&a=1").build());
        assertEquals(MD5Utils.md5("12"), get.url().queryParameter("signature"));
    }

    @Test
    public void requestsAreSignedWithTheSortedValues() throws Exception {
        // The sorted values 1, 2 and z join to "12z". apiSign counts in the signature but is
        // removed from the sent query.
        Request get = send(new Request.Builder().url("http://127.0.0.1/x?b=2&a=1&apiSign=z").build());
        assertNull(get.url().queryParameter("apiSign"));
        assertEquals(MD5Utils.md5("12z"), get.url().queryParameter("signature"));

        Request post = send(new Request.Builder().url("http://127.0.0.1/y")
                .post(RequestBody.create("{\"k\":\"v\"}", MediaType.parse("application/json"))).build());
        Buffer buffer = new Buffer();
        post.body().writeTo(buffer);
        // The JSON body's only value, v, is signed, and the signature is written into the body
        // itself.
        assertTrue(buffer.readUtf8().contains("\"signature\":\"" + MD5Utils.md5("v") + "\""));

        // The filterSignature header makes the request go out unsigned.
        Request skipped = send(new Request.Builder().url("http://127.0.0.1/x?a=1").header("filterSignature", "1").build());
        assertNull(skipped.url().queryParameter("signature"));
    }
}
