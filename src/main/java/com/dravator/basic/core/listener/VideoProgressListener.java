/*
 * Declares a single method that receives the progress, playable, duration and current position
 * values as longs.
 */
package com.dravator.basic.core.listener;

//视频播放进度回调
public interface VideoProgressListener {
    void onProgress(long progress, long playable, long duration, long currentPosition);
}
