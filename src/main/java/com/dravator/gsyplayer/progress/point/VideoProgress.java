/*
 * Holds one playback position, stored per URL by the memory manager.
 */
package com.dravator.gsyplayer.progress.point;

/**
 * 视频进度和保存实体
 *
 */
public class VideoProgress extends ProgressPoint {
    public long position;
}
