// Stand-in for GSYVideoPlayer: the player manager, playing through androidx.media3 ExoPlayer on the main thread.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.ExoPlayer;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class GSYVideoBaseManager implements GSYVideoViewBridge {
    public static final int MEDIA_INFO_BUFFERING_START = 701;
    public static final int MEDIA_INFO_BUFFERING_END = 702;

    protected Context context;
    protected WeakReference<GSYMediaPlayerListener> listener;
    protected WeakReference<GSYMediaPlayerListener> lastListener;
    protected List<VideoOptionModel> optionModelList = new ArrayList<>();
    protected String playTag = "";
    protected int playPosition = -22;
    protected int currentVideoWidth;
    protected int currentVideoHeight;
    protected int videoSarNum;
    protected int videoSarDen;
    protected int lastState;
    /**
     * Never updated here, and no onBufferingUpdate or onSeekComplete reaches the listener, unlike
     * the real manager.
     */
    protected int bufferPoint;
    /**
     * timeOut and needTimeOutOther are never read here; the real manager uses them to report an
     * error when buffering runs too long.
     */
    protected int timeOut = 8000;
    protected boolean needMute;
    protected boolean needTimeOutOther;
    protected ExoPlayer player;
    private Handler mainHandler;

    protected void init() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public List<VideoOptionModel> getOptionModelList() {
        return optionModelList;
    }

    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
        this.optionModelList = optionModelList;
    }

    public void initContext(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public GSYMediaPlayerListener listener() {
        return listener == null ? null : listener.get();
    }

    @Override
    public GSYMediaPlayerListener lastListener() {
        return lastListener == null ? null : lastListener.get();
    }

    @Override
    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener == null ? null : new WeakReference<>(listener);
    }

    @Override
    public void setLastListener(GSYMediaPlayerListener lastListener) {
        this.lastListener = lastListener == null ? null : new WeakReference<>(lastListener);
    }

    public boolean isNeedMute() {
        return needMute;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        if (player != null) player.setVolume(needMute ? 0f : 1f);
    }

    @Override
    public String getPlayTag() {
        return playTag;
    }

    @Override
    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    @Override
    public int getPlayPosition() {
        // Empty here, so even an intent that does arrive reaches none of the abstract callbacks
        // below; the real service hands push events to them.
        return playPosition;
    }

    @Override
    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    /**
     * Here mapHeadData, cache, cachePath and overrideExtension are ignored and optionModelList is
     * never applied; the real manager hands headers and options to its player and can cache
     * through a proxy.
     */
    @Override
    public void prepare(String url, Map<String, String> mapHeadData, boolean loop, float speed, boolean cache, File cachePath, String overrideExtension) {
        mainHandler.post(() -> {
            releasePlayer();
            currentVideoWidth = 0;
            currentVideoHeight = 0;
            videoSarNum = 0;
            videoSarDen = 0;
            ExoPlayer p = new ExoPlayer.Builder(context).build();
            player = p;
            p.addListener(new Player.Listener() {
                private boolean prepared;

                @Override
                public void onPlaybackStateChanged(int state) {
                    GSYMediaPlayerListener l = listener();
                    if (l == null || p != player) return;
                    if (state == Player.STATE_BUFFERING) {
                        l.onInfo(MEDIA_INFO_BUFFERING_START, 0);
                    } else if (state == Player.STATE_READY) {
                        if (!prepared) {
                            prepared = true;
                            l.onPrepared();
                        } else {
                            l.onInfo(MEDIA_INFO_BUFFERING_END, 0);
                        }
                    } else if (state == Player.STATE_ENDED) {
                        l.onAutoCompletion();
                    }
                }

                @Override
                public void onPlayerError(PlaybackException error) {
                    GSYMediaPlayerListener l = listener();
                    if (l != null && p == player) l.onError(error.errorCode, 0);
                }

                @Override
                public void onVideoSizeChanged(VideoSize videoSize) {
                    currentVideoWidth = videoSize.width;
                    currentVideoHeight = videoSize.height;
                    videoSarNum = Math.round(videoSize.pixelWidthHeightRatio * 1000);
                    videoSarDen = 1000;
                    GSYMediaPlayerListener l = listener();
                    if (l != null && p == player) l.onVideoSizeChanged();
                }
            });
            p.setRepeatMode(loop ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
            p.setPlaybackParameters(new PlaybackParameters(speed));
            if (needMute) p.setVolume(0f);
            p.setMediaItem(MediaItem.fromUri(Uri.parse(url)));
            p.prepare();
        });
    }

    @Override
    public void setDisplay(Surface holder) {
        if (player != null) player.setVideoSurface(holder);
    }

    @Override
    public void start() {
        if (player != null) player.play();
    }

    @Override
    public void pause() {
        if (player != null) player.pause();
    }

    @Override
    public void seekTo(long time) {
        if (player != null) player.seekTo(time);
    }

    @Override
    public long getCurrentPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return player == null ? 0 : Math.max(0, player.getDuration());
    }

    @Override
    public int getBufferedPercentage() {
        return player == null ? 0 : player.getBufferedPercentage();
    }

    @Override
    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    @Override
    public int getCurrentVideoWidth() {
        return currentVideoWidth;
    }

    @Override
    public int getCurrentVideoHeight() {
        return currentVideoHeight;
    }

    @Override
    public int getVideoSarNum() {
        return videoSarNum;
    }

    @Override
    public int getVideoSarDen() {
        return videoSarDen;
    }

    /**
     * soundTouch is ignored here, where the real manager passes it to its player as a
     * pitch-handling option.
     */
    @Override
    public void setSpeed(float speed, boolean soundTouch) {
        if (player != null) player.setPlaybackParameters(new PlaybackParameters(speed));
    }

    @Override
    public void releaseMediaPlayer() {
        mainHandler.post(this::releasePlayer);
        playTag = "";
        playPosition = -22;
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
