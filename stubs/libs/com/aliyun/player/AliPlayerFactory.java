// Stand-in for Aliyun Player: creates a player that plays through androidx.media3 ExoPlayer on the main thread.
package com.aliyun.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.SeekParameters;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class AliPlayerFactory {

    public static AliPlayer createAliPlayer(Context context) {
        return new ExoAliPlayer(context.getApplicationContext());
    }

    private static final class ExoAliPlayer implements AliPlayer, Player.Listener, Runnable {
        private final Context context;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private PlayerConfig config = new PlayerConfig();
        private CacheConfig cacheConfig;
        private UrlSource source;
        private ExoPlayer exo;
        private SimpleCache cache;
        private Surface surface;
        private boolean loop;
        private float speed = 1f;
        private float volume = 1f;
        private boolean isPrepared;
        private int width;
        private int height;
        private OnPreparedListener onPrepared;
        private OnCompletionListener onCompletion;
        private OnErrorListener onError;
        private OnVideoSizeChangedListener onVideoSize;
        private OnRenderingStartListener onRenderingStart;
        private OnInfoListener onInfo;
        private OnLoadingStatusListener onLoading;
        private OnSeekCompleteListener onSeekComplete;
        private OnStateChangedListener onStateChanged;

        ExoAliPlayer(Context context) {
            this.context = context;
        }

        @Override
        public void setDataSource(UrlSource source) {
            this.source = source;
            setState(initalized);
        }

        @Override
        public void prepare() {
            release();
            Map<String, String> headers = new HashMap<>();
            String[] custom = config.getCustomHeaders();
            if (custom != null) {
                for (String h : custom) {
                    int colon = h == null ? -1 : h.indexOf(':');
                    if (colon > 0) headers.put(h.substring(0, colon).trim(), h.substring(colon + 1).trim());
                }
            }
            DataSource.Factory factory = new DefaultDataSource.Factory(context, new DefaultHttpDataSource.Factory().setDefaultRequestProperties(headers));
            String path = getCacheFilePath(source.getUri());
            if (path != null) {
                cache = new SimpleCache(new File(path), new LeastRecentlyUsedCacheEvictor(cacheConfig.mMaxSizeMB * 1024L * 1024L), new StandaloneDatabaseProvider(context));
                factory = new CacheDataSource.Factory().setCache(cache).setUpstreamDataSourceFactory(factory);
            }
            exo = new ExoPlayer.Builder(context).setMediaSourceFactory(new DefaultMediaSourceFactory(factory)).build();
            exo.addListener(this);
            exo.setRepeatMode(loop ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
            exo.setPlaybackParameters(new PlaybackParameters(speed));
            exo.setVolume(volume);
            if (surface != null) exo.setVideoSurface(surface);
            exo.setMediaItem(MediaItem.fromUri(source.getUri()));
            exo.prepare();
        }

        @Override
        public void start() {
            if (exo == null) return;
            exo.play();
            setState(started);
            handler.removeCallbacks(this);
            handler.post(this);
        }

        @Override
        public void pause() {
            if (exo == null) return;
            exo.pause();
            handler.removeCallbacks(this);
            setState(paused);
        }

        @Override
        public void stop() {
            if (exo == null) return;
            exo.stop();
            handler.removeCallbacks(this);
            setState(stopped);
        }

        @Override
        public void release() {
            handler.removeCallbacks(this);
            isPrepared = false;
            if (exo != null) {
                exo.release();
                exo = null;
            }
            if (cache != null) {
                cache.release();
                cache = null;
            }
        }

        // Reports the position (and the buffered share while loading) every mPositionTimerIntervalMs while playing.
        @Override
        public void run() {
            if (exo == null) return;
            InfoBean info = new InfoBean();
            info.setCode(InfoCode.CurrentPosition);
            info.setExtraValue(exo.getCurrentPosition());
            if (onInfo != null) onInfo.onInfo(info);
            if (exo.getPlaybackState() == Player.STATE_BUFFERING && onLoading != null) {
                onLoading.onLoadingProgress(exo.getBufferedPercentage(), 0f);
            }
            handler.postDelayed(this, Math.max(config.mPositionTimerIntervalMs, 10));
        }

        @Override
        public void seekTo(long position, SeekMode mode) {
            if (exo == null) return;
            exo.setSeekParameters(mode == SeekMode.Accurate ? SeekParameters.EXACT : SeekParameters.CLOSEST_SYNC);
            exo.seekTo(position);
        }

        @Override
        public long getDuration() {
            return exo == null ? 0 : Math.max(0, exo.getDuration());
        }

        @Override
        public int getVideoWidth() {
            return width;
        }

        @Override
        public int getVideoHeight() {
            return height;
        }

        @Override
        public void setSurface(Surface surface) {
            this.surface = surface;
            if (exo != null) exo.setVideoSurface(surface);
        }

        @Override
        public void setLoop(boolean loop) {
            this.loop = loop;
            if (exo != null) exo.setRepeatMode(loop ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
        }

        @Override
        public boolean isLoop() {
            return loop;
        }

        @Override
        public void setSpeed(float speed) {
            this.speed = speed;
            if (exo != null) exo.setPlaybackParameters(new PlaybackParameters(speed));
        }

        @Override
        public void setVolume(float volume) {
            this.volume = volume;
            if (exo != null) exo.setVolume(volume);
        }

        @Override
        public PlayerConfig getConfig() {
            return config;
        }

        @Override
        public void setConfig(PlayerConfig config) {
            this.config = config;
        }

        @Override
        public void setCacheConfig(CacheConfig cacheConfig) {
            this.cacheConfig = cacheConfig;
        }

        // Each url is cached in its own folder under mDir.
        @Override
        public String getCacheFilePath(String url) {
            if (cacheConfig == null || !cacheConfig.mEnable || cacheConfig.mDir == null || url == null) return null;
            return new File(cacheConfig.mDir, Integer.toHexString(url.hashCode())).getPath();
        }

        @Override
        public void onPlaybackStateChanged(int state) {
            if (state == Player.STATE_READY && !isPrepared) {
                isPrepared = true;
                setState(prepared);
                if (onPrepared != null) onPrepared.onPrepared();
            } else if (state == Player.STATE_READY) {
                if (onLoading != null) onLoading.onLoadingEnd();
            } else if (state == Player.STATE_BUFFERING && isPrepared) {
                if (onLoading != null) onLoading.onLoadingBegin();
            } else if (state == Player.STATE_ENDED) {
                handler.removeCallbacks(this);
                setState(completion);
                if (onCompletion != null) onCompletion.onCompletion();
            }
        }

        @Override
        public void onPlayerError(PlaybackException e) {
            handler.removeCallbacks(this);
            setState(error);
            ErrorInfo info = new ErrorInfo();
            info.setCode(e.errorCode);
            if (onError != null) onError.onError(info);
        }

        @Override
        public void onVideoSizeChanged(VideoSize videoSize) {
            width = videoSize.width;
            height = videoSize.height;
            if (onVideoSize != null) onVideoSize.onVideoSizeChanged(width, height);
        }

        @Override
        public void onRenderedFirstFrame() {
            if (onRenderingStart != null) onRenderingStart.onRenderingStart();
        }

        @Override
        public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
            if (reason == Player.DISCONTINUITY_REASON_SEEK && onSeekComplete != null) onSeekComplete.onSeekComplete();
        }

        private void setState(int state) {
            if (onStateChanged != null) onStateChanged.onStateChanged(state);
        }

        @Override
        public void setOnPreparedListener(OnPreparedListener l) {
            onPrepared = l;
        }

        @Override
        public void setOnCompletionListener(OnCompletionListener l) {
            onCompletion = l;
        }

        @Override
        public void setOnErrorListener(OnErrorListener l) {
            onError = l;
        }

        @Override
        public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) {
            onVideoSize = l;
        }

        @Override
        public void setOnRenderingStartListener(OnRenderingStartListener l) {
            onRenderingStart = l;
        }

        @Override
        public void setOnInfoListener(OnInfoListener l) {
            onInfo = l;
        }

        @Override
        public void setOnLoadingStatusListener(OnLoadingStatusListener l) {
            onLoading = l;
        }

        @Override
        public void setOnSeekCompleteListener(OnSeekCompleteListener l) {
            onSeekComplete = l;
        }

        @Override
        public void setOnStateChangedListener(OnStateChangedListener l) {
            onStateChanged = l;
        }

        /**
         * The listener is dropped in this stub, so no subtitle events are ever sent, unlike Aliyun
         * Player, which keeps it and reports subtitles as they show and hide.
         */
        @Override
        public void setOnSubtitleDisplayListener(OnSubtitleDisplayListener l) {
        }

        /**
         * Ignored here, so no track change is ever reported, unlike Aliyun Player, which calls it
         * when a track switch completes.
         */
        @Override
        public void setOnTrackChangedListener(OnTrackChangedListener l) {
        }

        /**
         * Ignored in this stub, unlike Aliyun Player, which passes each snapshot's bitmap to this
         * listener.
         */
        @Override
        public void setOnSnapShotListener(OnSnapShotListener l) {
        }
    }
}
