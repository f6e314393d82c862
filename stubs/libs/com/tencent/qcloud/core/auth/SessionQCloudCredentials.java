// Stand-in for Tencent COS: temporary (STS) credentials with a session token.
package com.tencent.qcloud.core.auth;

public class SessionQCloudCredentials implements QCloudLifecycleCredentials {
    private final String secretId;
    private final String secretKey;
    private final String token;
    private final String keyTime;

    public SessionQCloudCredentials(String secretId, String secretKey, String token, long beginTime, long expiredTime) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.token = token;
        this.keyTime = beginTime + ";" + expiredTime;
    }

    @Override
    public String getSecretId() {
        return secretId;
    }

    @Override
    public String getSecretKey() {
        return secretKey;
    }

    @Override
    public String getKeyTime() {
        return keyTime;
    }

    public String getToken() {
        return token;
    }
}
