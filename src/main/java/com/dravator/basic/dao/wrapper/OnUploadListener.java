/*
 * Upload callbacks: start, finish, byte progress and a string result on success.
 */
package com.dravator.basic.dao.wrapper;

/**
 * 上传回调
 */
public interface OnUploadListener {
    void onStart();
    void onFinish();
    void onProgress(long currentBytes, long totalBytes);
    void onSuccess(String result);
}
