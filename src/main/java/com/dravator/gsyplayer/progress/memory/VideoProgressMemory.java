package com.dravator.gsyplayer.progress.memory;

/**
 * 用于内存记住的视频进度
 *
 */
public interface VideoProgressMemory {

}
