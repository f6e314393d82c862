// Stand-in for Tencent COS: fetches credentials again once they expire.
package com.tencent.qcloud.core.auth;

public abstract class BasicLifecycleCredentialProvider {
    private QCloudLifecycleCredentials credentials;

    protected abstract QCloudLifecycleCredentials fetchNewCredentials();

    public synchronized QCloudLifecycleCredentials getCredentials() {
        if (credentials == null || expired(credentials)) credentials = fetchNewCredentials();
        return credentials;
    }

    private static boolean expired(QCloudLifecycleCredentials c) {
        String[] times = c.getKeyTime().split(";");
        return Long.parseLong(times[1]) <= System.currentTimeMillis() / 1000 + 60;
    }
}
