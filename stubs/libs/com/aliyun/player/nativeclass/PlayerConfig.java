// Stand-in for Aliyun Player: the position report interval and the request headers ("Name:value").
package com.aliyun.player.nativeclass;

public class PlayerConfig {
    public int mPositionTimerIntervalMs = 500;
    private String[] customHeaders;

    public void setCustomHeaders(String[] headers) {
        customHeaders = headers;
    }

    public String[] getCustomHeaders() {
        return customHeaders;
    }
}
