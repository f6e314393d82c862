/*
 * Performs one HTTP POST of a JSON body and returns the response body as a string. It follows the
 * same path as HttpGetCallable: the shared hostname verifier for HTTPS, 8000 ms connect and read
 * timeouts, and lines appended to the supplied builder. Errors are printed and swallowed, so the
 * result is whatever the builder holds, usually empty.
 */
package com.dravator.module_uar.http;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import javax.net.ssl.HttpsURLConnection;

class HttpPostCallable implements Callable<String> {
    public final String url;
    public final String body;
    public final StringBuilder builder;

    public HttpPostCallable(String url, String body, StringBuilder builder) {
        this.url = url;
        this.body = body;
        this.builder = builder;
    }

    @Override
    public final String call() throws IOException {
        HttpURLConnection con = null;
        BufferedReader in = null;
        try {
            URL realUrl = new URL(url);
            // 打开和URL之间的连接
            if ("https".equals(realUrl.getProtocol())) {
                HttpsURLConnection connHttps = (HttpsURLConnection) realUrl.openConnection();
                connHttps.setHostnameVerifier(HttpConnectionUtil.hostnameVerifier);
                con = connHttps;
            } else {
                con = (HttpURLConnection) realUrl.openConnection();
            }
            con.setRequestMethod("POST");
            con.setConnectTimeout(8000);
            con.setReadTimeout(8000);
            // setDoOutput must be set before getOutputStream; it is what lets a request body be
            // written.
            con.setDoOutput(true);
            con.setDoInput(true);
            con.setUseCaches(false);
            con.setInstanceFollowRedirects(true);
            con.setRequestProperty("Content-Type", "application/json");
            con.setRequestProperty("Charset", "UTF-8");
            con.setRequestProperty("Accept-Charset", "UTF-8");
            // The body is encoded as UTF-8, matching the Charset header; a null body throws here
            // and is caught below, leaving the result empty.
            OutputStreamWriter out = new OutputStreamWriter(con.getOutputStream(), "UTF-8");
            out.write(body);
            out.flush();
            out.close();

            // getResponseCode sends the request and waits for the status; a non-200 status leaves
            // the builder untouched.
            int responseCode = con.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = con.getInputStream();
                in = new BufferedReader(new InputStreamReader(inputStream));
                String line;
                // Lines are concatenated without terminators, because readLine strips them.
                while ((line = in.readLine()) != null) {
                    builder.append(line);
                }
            }
        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
        } finally { // 使用finally块来关闭输入流
            if (in != null) {
                in.close();
            }
            if (con != null) {
                con.disconnect();
            }
        }
        return builder.toString();

    }
}
