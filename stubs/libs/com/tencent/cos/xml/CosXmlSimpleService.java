// Stand-in for Tencent COS: puts objects to COS over HTTP (OkHttp), signed with the provider's credentials.
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class CosXmlSimpleService {
    private final OkHttpClient client = new OkHttpClient();
    private final CosXmlServiceConfig config;
    private final BasicLifecycleCredentialProvider credentialProvider;

    public CosXmlSimpleService(Context context, CosXmlServiceConfig config, BasicLifecycleCredentialProvider credentialProvider) {
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    public String objectUrl(String bucket, String cosPath) {
        String path = cosPath.startsWith("/") ? cosPath : "/" + cosPath;
        return (config.https ? "https://" : "http://") + bucket + ".cos." + config.region + ".myqcloud.com" + path;
    }

    /**
     * Returns an OkHttp Call that the caller must still execute, whereas the real putObject takes
     * a PutObjectRequest, sends it and returns a PutObjectResult.
     */
    public Call putObject(String bucket, String cosPath, RequestBody body) throws GeneralSecurityException {
        String path = cosPath.startsWith("/") ? cosPath : "/" + cosPath;
        QCloudLifecycleCredentials credentials = credentialProvider.getCredentials();
        String keyTime = credentials.getKeyTime();
        String signKey = hmacSha1Hex(credentials.getSecretKey(), keyTime);
        String httpString = "put\n" + path + "\n\n\n";
        String stringToSign = "sha1\n" + keyTime + "\n" + sha1Hex(httpString) + "\n";
        String signature = hmacSha1Hex(signKey, stringToSign);
        String authorization = "q-sign-algorithm=sha1&q-ak=" + credentials.getSecretId() + "&q-sign-time=" + keyTime
                + "&q-key-time=" + keyTime + "&q-header-list=&q-url-param-list=&q-signature=" + signature;
        Request.Builder builder = new Request.Builder().url(objectUrl(bucket, path)).put(body).header("Authorization", authorization);
        if (credentials instanceof SessionQCloudCredentials) {
            builder.header("x-cos-security-token", ((SessionQCloudCredentials) credentials).getToken());
        }
        return client.newCall(builder.build());
    }

    private static String hmacSha1Hex(String key, String data) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        return hex(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
    }

    private static String sha1Hex(String data) throws GeneralSecurityException {
        return hex(MessageDigest.getInstance("SHA-1").digest(data.getBytes(StandardCharsets.UTF_8)));
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }
}
