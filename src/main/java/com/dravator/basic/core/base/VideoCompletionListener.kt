/*
 * When media playback completes, it asks the fragment to hide its custom view through
 * callOnHideCustomView.
 */
package com.dravator.basic.core.base

import android.media.MediaPlayer

/**
 * 视频播放完成监听器
 *
 * @param fragment BaseWebViewFragment 实例
 */
class VideoCompletionListener(
    private val fragment: com.dravator.basic.core.base.BaseWebViewFragment
) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        fragment.callOnHideCustomView()
    }
}
