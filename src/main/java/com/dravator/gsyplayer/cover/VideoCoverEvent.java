package com.dravator.gsyplayer.cover;

/**
 * 视频封面事件
 */

public abstract class VideoCoverEvent {
}
