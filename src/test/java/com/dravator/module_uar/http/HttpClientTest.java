/*
 * Checks that HttpClient.requestData, once the shared Utils.context is cleared, answers with
 * failure JSON that Gson reads as a UarBaseResponse with _success false, _responseCode -1 and the
 * fixed message.
 */
package com.dravator.module_uar.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.dravator.module_uar.bean.response.UarBaseResponse;
import com.dravator.module_uar.util.Utils;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpClientTest {

    @Test
    public void withoutNetworkTheRequestFailsWithCodeMinusOne() {
        // The test relies on this step alone to turn the request into the failure reply. The url
        // itself is never checked.
        Utils.context = null;
        HttpClient.Builder builder = new HttpClient.Builder();
        builder.url = "https://stat.example/recommend/v1/heartbeatInfo";
        UarBaseResponse response = new Gson().fromJson(HttpClient.requestData("{}", builder), UarBaseResponse.class);
        assertFalse(response._success);
        assertEquals(-1, response._responseCode);
        assertEquals("网络不给力", response._response);
    }
}
