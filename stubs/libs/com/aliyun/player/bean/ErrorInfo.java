// Stand-in for Aliyun Player: a playback error (the media3 error code it came from).
package com.aliyun.player.bean;

public class ErrorInfo {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
