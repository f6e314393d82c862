// Stand-in for Tencent COS: credentials with a validity window.
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials {
    String getSecretId();

    String getSecretKey();

    String getKeyTime();
}
