// Stand-in for ijkplayer: its option categories and log levels, and a media player that plays through androidx.media3 ExoPlayer (driven from the main thread).
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.ExoPlayer;

import com.blankj.utilcode.util.Utils;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.Map;

import tv.danmaku.ijk.media.player.misc.ITrackInfo;

public final class IjkMediaPlayer extends AbstractMediaPlayer {
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_SWS = 3;
    public static final int OPT_CATEGORY_PLAYER = 4;
    public static final int IJK_LOG_SILENT = 8;

    private final ExoPlayer player;
    private String dataSource;
    private boolean prepared;
    private int videoWidth;
    private int videoHeight;

    public IjkMediaPlayer() {
        player = new ExoPlayer.Builder(Utils.getApp()).setLooper(Looper.getMainLooper()).build();
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_BUFFERING) {
                    if (prepared) notifyOnInfo(MEDIA_INFO_BUFFERING_START, 0);
                } else if (state == Player.STATE_READY) {
                    notifyOnBufferingUpdate(player.getBufferedPercentage());
                    if (!prepared) {
                        prepared = true;
                        notifyOnPrepared();
                    } else {
                        notifyOnInfo(MEDIA_INFO_BUFFERING_END, 0);
                    }
                } else if (state == Player.STATE_ENDED) {
                    notifyOnCompletion();
                }
            }

            @Override
            public void onRenderedFirstFrame() {
                notifyOnInfo(MEDIA_INFO_VIDEO_RENDERING_START, 0);
            }

            @Override
            public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
                // ExoPlayer reports a seek discontinuity when seekTo is called, so seek-complete
                // fires then; ijkplayer fires it once the seek is done.
                if (reason == Player.DISCONTINUITY_REASON_SEEK) notifyOnSeekComplete();
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                // The what value is ExoPlayer's PlaybackException error code, not an ijkplayer
                // error code.
                notifyOnError(error.errorCode, 0);
            }

            @Override
            public void onVideoSizeChanged(VideoSize videoSize) {
                videoWidth = videoSize.width;
                videoHeight = videoSize.height;
                // The aspect ratio is always reported as 1:1 here, unlike ijkplayer, which reports
                // the stream's.
                notifyOnVideoSizeChanged(videoWidth, videoHeight, 1, 1);
            }
        });
    }

    @Override
    public void setDisplay(SurfaceHolder sh) {
        player.setVideoSurfaceHolder(sh);
    }

    @Override
    public void setDataSource(Context context, Uri uri) {
        setDataSource(uri.toString());
    }

    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> headers) {
        // Headers are dropped here; ijkplayer sends them with the request.
        setDataSource(uri.toString());
    }

    @Override
    public void setDataSource(FileDescriptor fd) throws IOException {
        // ijkplayer can play from a file descriptor; this stub always throws.
        throw new IOException("file descriptors are not played by this stand-in");
    }

    @Override
    public void setDataSource(String path) {
        dataSource = path;
        player.setMediaItem(MediaItem.fromUri(path));
    }

    @Override
    public String getDataSource() {
        return dataSource;
    }

    @Override
    public void prepareAsync() {
        prepared = false;
        player.prepare();
    }

    @Override
    public void start() {
        player.play();
    }

    @Override
    public void stop() {
        player.stop();
    }

    @Override
    public void pause() {
        player.pause();
    }

    /**
     * Empty here; ijkplayer keeps the screen on through the surface holder while playing.
     */
    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
    }

    @Override
    public int getVideoWidth() {
        return videoWidth;
    }

    @Override
    public int getVideoHeight() {
        return videoHeight;
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public void seekTo(long msec) {
        player.seekTo(msec);
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return Math.max(0, player.getDuration());
    }

    @Override
    public void release() {
        resetListeners();
        player.release();
    }

    @Override
    public void reset() {
        player.stop();
        player.clearMediaItems();
        prepared = false;
        dataSource = null;
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        player.setVolume((leftVolume + rightVolume) / 2);
    }

    @Override
    public int getAudioSessionId() {
        return player.getAudioSessionId();
    }

    @Override
    public MediaInfo getMediaInfo() {
        MediaInfo info = new MediaInfo();
        info.mMediaPlayerName = "ExoPlayer";
        return info;
    }

    @Override
    public void setLogEnabled(boolean enable) {
    }

    @Override
    public boolean isPlayable() {
        return true;
    }

    @Override
    public void setAudioStreamType(int streamtype) {
    }

    @Override
    public void setKeepInBackground(boolean keepInBackground) {
    }

    @Override
    public int getVideoSarNum() {
        return 1;
    }

    @Override
    public int getVideoSarDen() {
        return 1;
    }

    /**
     * Empty here; ijkplayer holds a wake lock while playing.
     */
    @Override
    public void setWakeMode(Context context, int mode) {
    }

    @Override
    public void setLooping(boolean looping) {
        player.setRepeatMode(looping ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
    }

    @Override
    public boolean isLooping() {
        return player.getRepeatMode() == Player.REPEAT_MODE_ONE;
    }

    @Override
    public ITrackInfo[] getTrackInfo() {
        return new ITrackInfo[0];
    }

    @Override
    public void setSurface(Surface surface) {
        player.setVideoSurface(surface);
    }
}
