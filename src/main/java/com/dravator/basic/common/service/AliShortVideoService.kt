/*
 * Declares recording plus a playback lifecycle for short video, obtained through ARouter as a
 * provider.
 */
package com.dravator.basic.common.service

import com.alibaba.android.arouter.facade.template.IProvider

interface AliShortVideoService : IProvider {

    /**
     * 录制视频
     */
    fun startRecord()

    /**
     * 播放
     */
    fun playVideo()

    fun stopPlayback()

    fun initPlayer()

    fun releasePlayer()
}
