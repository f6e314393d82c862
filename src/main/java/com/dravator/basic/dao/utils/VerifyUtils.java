/*
 * Runs a moderation check on a piece of text or an image URL against a remote scan service.
 * verifyText and verifyImage either use a token that already carries credentials, or first request
 * a token through UserService, whose callback then returns into sendScanRequest. sendScanRequest
 * builds the JSON task body, computes its Content-MD5 and an HMAC-SHA1 signature over the
 * canonical string from buildStringToSign, and posts the request with OkHttp. ScanResultCallback
 * handles the reply, so every outcome reaches the caller's VerifyListener asynchronously.
 */
package com.dravator.basic.dao.utils;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.params.community.CommentParams;
import com.dravator.basic.dao.model.response.alireview.AliTokenResponse;
import com.dravator.basic.dao.model.response.alireview.ImageScanTaskBean;
import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.dao.services.UserService;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

public class VerifyUtils {

    /**
     * Null or empty content fails at once with onError. Without credentials, a token is fetched
     * first and AliTokenCallback continues the scan with the image flag set to false.
     */
    public static void verifyText(AliTokenResponse aliTokenResponse, final String content, final VerifyListener verifyListener) {
        if (TextUtils.isEmpty(content)) {
            verifyListener.onError("检测词为空");
            return;
        }
        if (aliTokenResponse == null || aliTokenResponse.getCredentials() == null) {
            CommentParams params = new CommentParams();
            UserService userService = RetrofitManager.getInstance().retrofit.create(UserService.class);
            retrofit2.Call<AliTokenResponse> data = userService.getAliToken(params.getMapNotNull());
            data.enqueue(new AliTokenCallback(verifyListener, content, false));
        } else {
            sendScanRequest(aliTokenResponse, content, verifyListener, false);
        }
    }

    /**
     * Follows the same flow as verifyText, except that content is treated as an image URL and the
     * flag passed on is true.
     */
    public static void verifyImage(AliTokenResponse aliTokenResponse, final String content, final VerifyListener verifyListener) {
        if (TextUtils.isEmpty(content)) {
            verifyListener.onError("检测词为空");
            return;
        }
        if (aliTokenResponse == null || aliTokenResponse.getCredentials() == null) {
            CommentParams params = new CommentParams();
            UserService userService = RetrofitManager.getInstance().retrofit.create(UserService.class);
            retrofit2.Call<AliTokenResponse> data = userService.getAliToken(params.getMapNotNull());
            data.enqueue(new AliTokenCallback(verifyListener, content, true));
        } else {
            sendScanRequest(aliTokenResponse, content, verifyListener, true);
        }
    }

    /**
     * Reads the credentials below without a null check, so callers must pass a token that has
     * them. Each call builds one task holding either the URL or the text, plus the scenes to
     * check: "porn" and "terrorism" for images, "antispam" for text.
     */
    public static void sendScanRequest(AliTokenResponse aliTokenResponse, final String taskContent, final VerifyListener callback, boolean isImage) {
        ImageScanTaskBean paramObj = new ImageScanTaskBean();
        List<ImageScanTaskBean.TasksBean> tasks = new ArrayList<>();
        ImageScanTaskBean.TasksBean tasksBean = new ImageScanTaskBean.TasksBean();
        if (isImage) {
            tasksBean.setUrl(taskContent);
        } else {
            tasksBean.setContent(taskContent);
        }
        tasks.add(tasksBean);
        paramObj.setTasks(tasks);
        List<String> scenes = new ArrayList<>();
        if (isImage) {
            scenes.add("porn");
            scenes.add("terrorism");
        } else {
            scenes.add("antispam");
        }
        paramObj.setScenes(scenes);
        Gson gson = new Gson();
        String body = gson.toJson(paramObj);
        // Each call builds a new client whose body-level interceptor logs request and reply bodies
        // through Logger.info; redacting the two headers keeps the token and the signature out of
        // the log.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(Logger::info).setLevel(HttpLoggingInterceptor.Level.BODY);
        // 日志中隐藏凭证相关的请求头
        loggingInterceptor.redactHeader("Authorization");
        loggingInterceptor.redactHeader("x-acs-security-token");
        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(loggingInterceptor).build();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;"), body);

        String accept = "application/json";
        String contentType = "application/json;; charset=utf-8";
        String date;
        String signatureNonce = UUID.randomUUID().toString();
        // 计算请求体的 MD5
        String contentMd5 = "";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] md5 = messageDigest.digest(body.getBytes(Charset.forName("UTF-8")));
            contentMd5 = Base64.encodeToString(md5, Base64.DEFAULT);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        contentMd5 = contentMd5.trim();
        // Formats the time in GMT with a US locale, so day and month names are English whatever
        // the device locale is; " GMT" is appended afterwards because the pattern has no zone
        // field.
        SimpleDateFormat df = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss", Locale.US);
        df.setTimeZone(new SimpleTimeZone(0, "GMT"));
        date = df.format(new Date());
        date = date + " GMT";
        // These values are both sent and read back by buildStringToSign, so changing any of them
        // here also changes the signature; all the x-acs- headers enter the signed string.
        Headers headers = new Headers.Builder()
                .add("Accept", accept)
                .add("Content-Type", contentType)
                .add("Content-MD5", contentMd5)
                .add("x-acs-security-token", aliTokenResponse.getCredentials().getSecurityToken())
                .add("Date", date)
                .add("x-acs-signature-method", "HMAC-SHA1")
                .add("x-acs-signature-nonce", signatureNonce)
                .add("x-acs-signature-version", "1.0")
                .add("x-acs-version", "2018-05-09")
                .build();
        // The access key secret keys the HMAC-SHA1 over the canonical string, and the result is
        // Base64-encoded and trimmed in the same way as the MD5.
        String secret = aliTokenResponse.getCredentials().getAccessKeySecret();
        String accessKeyId = aliTokenResponse.getCredentials().getAccessKeyId();
        // 计算签名
        String signature = null;
        try {
            String stringToSign = buildStringToSign(headers, isImage);
            byte[] key = secret.getBytes("UTF-8");
            SecretKeySpec singingKey = new SecretKeySpec(key, "HmacSHA1");
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(singingKey);
            byte[] rawHmac = mac.doFinal(stringToSign.getBytes("UTF-8"));
            signature = Base64.encodeToString(rawHmac, Base64.DEFAULT);
            signature = signature.trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Builds the header in the form "acs <accessKeyId>:<signature>".
        String authorizationHeader = "acs " + accessKeyId + ":" + signature;

        // The same flag picks the path here and the path at the end of the signed string, so the
        // two must change together.
        Request request = new Request.Builder()
                .url("https://green.cn-shanghai.aliyuncs.com" + (isImage ? "/green/image/scan" : "/green/text/scan"))
                .post(requestBody)
                .headers(headers)
                .addHeader("Authorization", authorizationHeader)
                .build();
        okhttp3.Call call = client.newCall(request);
        call.enqueue(new ScanResultCallback(callback, taskContent, isImage));
    }

    /**
     * 构造待签名的字符串
     */
    public static String buildStringToSign(Headers headers, boolean isImage) {
        // Builds the layout as "POST", then Accept, Content-MD5, Content-Type and Date each on its
        // own line (an empty line if the header is absent), then each x-acs- header as a
        // lowercased, sorted "name:value" line, then the path. For example, Accept "a" with
        // x-acs-b "2" and x-acs-a "1" gives
        // "POST\na\n\n\n\nx-acs-a:1\nx-acs-b:2\n/green/text/scan".
        StringBuilder sb = new StringBuilder();
        sb.append("POST\n");
        if (headers.get("Accept") != null) {
            sb.append(headers.get("Accept"));
        }
        sb.append("\n");

        if (headers.get("Content-MD5") != null) {
            sb.append(headers.get("Content-MD5"));
        }
        sb.append("\n");
        if (headers.get("Content-Type") != null) {
            sb.append(headers.get("Content-Type"));
        }
        sb.append("\n");

        if (headers.get("Date") != null) {
            sb.append(headers.get("Date"));
        }
        sb.append("\n");

        // The TreeMap keeps the lowercased names in sorted order for the canonical string; if a
        // name repeats, only its last value is kept.
        TreeMap<String, String> ts = new TreeMap<String, String>();
        for (int i = 0; i < headers.size(); i++) {
            String name = headers.name(i).toLowerCase();
            String value = headers.value(i);
            if (name.startsWith("x-acs-")) {
                ts.put(name, value);
            }
        }

        StringBuilder sb1 = new StringBuilder();
        for (Map.Entry<String, String> e : ts.entrySet()) {
            sb1.append(e.getKey());
            sb1.append(':');
            sb1.append(e.getValue());
            sb1.append("\n");
        }
        String headerString = sb1.toString();

        sb.append(headerString);

        // Ends without a trailing newline, directly after the path.
        sb.append(isImage ? "/green/image/scan" : "/green/text/scan");
        return sb.toString();
    }

}
