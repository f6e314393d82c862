/*
 * On a media playback error, it hides the fragment's custom view and returns false, so MediaPlayer
 * also calls its completion listener if one is set.
 */
package com.dravator.basic.core.base

import android.media.MediaPlayer

/**
 * 视频播放错误监听器
 *
 * @param fragment BaseWebViewFragment 实例
 */
class VideoErrorListener(
    private val fragment: com.dravator.basic.core.base.BaseWebViewFragment
) : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        fragment.callOnHideCustomView()
        return false
    }
}
