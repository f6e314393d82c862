/*
 * Holds one saved SwitchVideo state and its listener in static fields so playback can move between
 * pages. savePlayState stores them, clonePlayState copies the state onto another player, and
 * release fires the saved listener's completion callback before clearing both.
 */
package com.dravator.basic.core.widget.media;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

public class SwitchUtil {

    private static SwitchVideo sSwitchVideo;

    private static GSYMediaPlayerListener sMediaPlayerListener;

    public static void clonePlayState(SwitchVideo switchVideo) {
        switchVideo.cloneState(sSwitchVideo);
    }

    public static void optionPlayer(SwitchVideo player, String url, boolean cache, String title) {
        player.setSwitchUrl(url);
        player.setSwitchCache(cache);
        player.setSwitchTitle(title);
    }

    /**
     * 释放状态
     */
    public static void release() {
        if (sMediaPlayerListener != null) {
            sMediaPlayerListener.onAutoCompletion();
        }
        sSwitchVideo = null;
        sMediaPlayerListener = null;
    }

    /**
     * 保存
     */
    public static void savePlayState(SwitchVideo switchVideo) {
        sSwitchVideo = switchVideo.saveState();
        // The listener is the same player whose state was saved.
        sMediaPlayerListener = switchVideo;
    }

}
