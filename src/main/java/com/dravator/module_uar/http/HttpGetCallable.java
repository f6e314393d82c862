/*
 * Performs one HTTP GET on a worker thread and returns the response body as a string. HTTPS
 * connections get the shared hostname verifier, and the body is read line by line into the builder
 * passed in. Failures are printed and the builder's current contents are returned, so callers get
 * an empty string when nothing was read.
 */
package com.dravator.module_uar.http;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import javax.net.ssl.HttpsURLConnection;

/**
 * http Get请求方式
 *
 */

class HttpGetCallable implements Callable<String> {
    public final String url;
    public final StringBuilder builder;

    /**
     * Parameter order is builder then url, unlike HttpPostCallable.
     */
    public HttpGetCallable(StringBuilder builder, String url) {
        this.url = url;
        this.builder = builder;
    }

    @Override
    public final String call() throws IOException {
        BufferedReader in = null;
        HttpURLConnection conn = null;
        try {
            URL realUrl = new URL(url);
            // 打开和URL之间的连接

            if ("https".equals(realUrl.getProtocol())) {
                HttpsURLConnection connHttps = (HttpsURLConnection) realUrl.openConnection();
                connHttps.setHostnameVerifier(HttpConnectionUtil.hostnameVerifier);
                conn = connHttps;
            } else {
                conn = (HttpURLConnection) realUrl.openConnection();
            }

            // 设置通用的请求属性
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(8000);
            conn.setReadTimeout(8000);
            // 建立实际的连接
            int responseCode = conn.getResponseCode();
            // Any status other than 200 skips the read, leaving the builder as given.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = conn.getInputStream();
                // 定义BufferedReader输入流来读取URL的响应
                in = new BufferedReader(new InputStreamReader(inputStream));
                String line;
                // readLine drops line terminators, so lines are joined with no separator.
                while ((line = in.readLine()) != null) {
                    builder.append(line);
                }
                System.out.println(builder);
            }
            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally { // 使用finally块来关闭输入流
            if (in != null) {
                in.close();
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return builder.toString();

    }
}
