// Stand-in for GSYVideoPlayer: what a video view asks of its player manager.
package com.shuyu.gsyvideoplayer.video.base;

import android.view.Surface;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

import java.util.Map;

public interface GSYVideoViewBridge {
    GSYMediaPlayerListener listener();

    GSYMediaPlayerListener lastListener();

    void setListener(GSYMediaPlayerListener listener);

    void setLastListener(GSYMediaPlayerListener lastListener);

    String getPlayTag();

    void setPlayTag(String playTag);

    int getPlayPosition();

    void setPlayPosition(int playPosition);

    void prepare(String url, Map<String, String> mapHeadData, boolean loop, float speed, boolean cache, java.io.File cachePath, String overrideExtension);

    void setDisplay(Surface holder);

    void start();

    void pause();

    void seekTo(long time);

    long getCurrentPosition();

    long getDuration();

    int getBufferedPercentage();

    boolean isPlaying();

    int getCurrentVideoWidth();

    int getCurrentVideoHeight();

    int getVideoSarNum();

    int getVideoSarDen();

    void setSpeed(float speed, boolean soundTouch);

    void releaseMediaPlayer();
}
