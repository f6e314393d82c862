package com.dravator.gsyplayer.progress.point;

/**
 * 进度标记点
 *
 */
public abstract class ProgressPoint {
}
