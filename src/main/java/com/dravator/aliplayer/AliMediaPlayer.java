/*
 * Adapts the AliPlayer SDK to the ijk AbstractMediaPlayer contract, so code written against
 * IMediaPlayer can drive it. The data-source, surface, looping and header calls only record state
 * in fields, and prepareAsync posts a runnable to the main looper. That runnable builds the
 * AliPlayer from the recorded fields, registers this object as its listener and asks it to
 * prepare. SDK callbacks are turned into the inherited notify methods, while onInfo and
 * onStateChanged keep currentPosition and playerState, which the getters read back. reset cancels
 * a pending prepare or releases a live player, so the same instance can be prepared again.
 */
package com.dravator.aliplayer;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

import java.io.FileDescriptor;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import tv.danmaku.ijk.media.player.AbstractMediaPlayer;
import tv.danmaku.ijk.media.player.MediaInfo;
import tv.danmaku.ijk.media.player.misc.ITrackInfo;

public class AliMediaPlayer extends AbstractMediaPlayer implements  IPlayer.OnCompletionListener, IPlayer.OnErrorListener, IPlayer.OnPreparedListener, IPlayer.OnVideoSizeChangedListener, IPlayer.OnRenderingStartListener, IPlayer.OnInfoListener, IPlayer.OnLoadingStatusListener, IPlayer.OnSeekCompleteListener, IPlayer.OnSubtitleDisplayListener, IPlayer.OnTrackChangedListener, IPlayer.OnStateChangedListener, IPlayer.OnSnapShotListener {
    public static final int STATE_IDLE = 0;
    public Context context;
    public CacheConfig cacheConfig;
    public AliPlayer player;
    public String dataSource;
    /**
     * Updated from CurrentPosition info events and set at once by seekInternal, so position reads
     * show the seek target before the next event arrives.
     */
    public long currentPosition;
    public Surface surface;
    /**
     * Last state reported by onStateChanged; it starts at 0 and reset sets it to -1, and isPlaying
     * compares it with 3.
     */
    public int playerState;
    public boolean looping;
    public UrlSource urlSource;
    /**
     * Replaced as a whole by setDataSource with headers, and turned into "name:value" strings only
     * when the player is built.
     */
    public HashMap headers;
    /**
     * Posting through the main looper makes the player get built on the main thread, whichever
     * thread calls prepareAsync.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Non-null only between prepareAsync and the moment the posted runnable runs, which lets reset
     * cancel it and lets prepareAsync refuse a second prepare.
     */
    private Runnable pendingPrepare;

    @Override
    public void setAudioStreamType(int streamtype) {

    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
        //no support
    }



    @Override
    public void setKeepInBackground(boolean keepInBackground) {

    }

    @Override
    public void setWakeMode(Context context, int mode) {
        //no support
    }

    @Override
    public void setLogEnabled(boolean enable) {

    }

    @Override
    public boolean isPlayable() {
        return false;
    }



    /**
     * Builds a new SDK player from the recorded fields in a fixed order: source, config, cache
     * config, loop, listeners, surface, and prepare last, so every setting and listener is in
     * place before preparation is requested.
     */
    public void prepareAliPlayer() {
        player = AliPlayerFactory.createAliPlayer(context);
        if (urlSource != null) {
            player.setDataSource(urlSource);
        }
        PlayerConfig playerConfig = player.getConfig();
        if (playerConfig != null) {
            // A 100 ms position timer sets how often CurrentPosition info reaches onInfo, and so
            // how stale getCurrentPosition can be.
            playerConfig.mPositionTimerIntervalMs = 100;//设置精度为100毫秒
            if (headers != null && !headers.isEmpty()) {
                int i = 0;
                String[] allHeaders = new String[headers.size()];
                // Each entry becomes one "name:value" string; for example {"Referer" -> "abc"}
                // gives "Referer:abc". The index check keeps writes inside the array sized from
                // the map.
                for (Map.Entry<String, String> entry : (Set<Map.Entry<String, String>>) headers.entrySet()) {
                    if (i < headers.size()) {
                        allHeaders[i] = entry.getKey() + ":" + entry.getValue();
                    }
                    i++;
                }
                playerConfig.setCustomHeaders(allHeaders);
            }
            // The edited config is written back so the interval and headers apply to this player.
            player.setConfig(playerConfig);
        }

        // 设置缓存配置
        if (cacheConfig != null) {
            player.setCacheConfig(cacheConfig);
        }
        //循环播放
        player.setLoop(looping);

        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setOnPreparedListener(this);
        player.setOnVideoSizeChangedListener(this);
        player.setOnRenderingStartListener(this);
        player.setOnInfoListener(this);
        player.setOnLoadingStatusListener(this);
        player.setOnSeekCompleteListener(this);
        player.setOnSubtitleDisplayListener(this);
        player.setOnTrackChangedListener(this);
        player.setOnStateChangedListener(this);
        player.setOnSnapShotListener(this);
        if (surface != null) {
            player.setSurface(surface);
        }
        player.prepare();
    }

    /**
     * Returns null with no player or an empty url; otherwise the SDK maps the url to its cache
     * file path.
     */
    public String getCacheFilePath(String url){
        return player != null && !TextUtils.isEmpty(url) ? player.getCacheFilePath(url) : null;
    }

    public AliMediaPlayer(Context context) {
        this.headers = new HashMap<>();
        this.context = context;
    }

    /**
     * Records the target, then picks the seek mode by duration: up to 300000 ms is Accurate,
     * longer is Inaccurate. For example, 240000 ms seeks accurately and 600000 ms inaccurately.
     */
    public void seekInternal(long position) {
        this.currentPosition = position;
        if (getDuration() <= 5 * 60 * 1000) {//5分钟
            if (player != null) {
                player.seekTo(position, IPlayer.SeekMode.Accurate);
            }
        } else {
            if (player != null) {
                player.seekTo(position, IPlayer.SeekMode.Inaccurate);
            }
        }
    }

    /**
     * Reports the last position the player reported (or the last seek target), and reports 0
     * while no player exists.
     */
    public long getCurrentPosition() {
        return (player == null ? 0 : currentPosition);
    }

    public String getDataSource() {
        return dataSource;
    }

    public long getDuration() {
        return (player == null ? 0 : player.getDuration());
    }

    public int getVideoHeight() {
        return (player == null ? 0 : player.getVideoHeight());
    }

    public int getVideoWidth() {
        return (player == null ? 0 : player.getVideoWidth());
    }



    public boolean isLooping() {
        return (player == null ? false : player.isLoop());
    }

    /**
     * True only while the last reported SDK state equals 3.
     */
    public boolean isPlaying() {
        return playerState == 3;
    }

    public void pause() {
        if (player == null) return;
        player.pause();
    }

    /**
     * Throws if a player already exists or a prepare is pending, so call reset before preparing
     * again. The player stays
     * null until the posted runnable runs, and start, seekTo and pause do nothing in that gap.
     */
    @Override
    public void prepareAsync() {
        // Throws whenever a player exists or a prepare is pending, so reset must come before
        // preparing again.
        if (player != null || pendingPrepare != null) {
            throw new IllegalStateException("can\'t prepare a prepared player");
        }
        pendingPrepare = () -> {
            // Cleared before building, so a later reset sees a live player rather than a pending
            // prepare.
            pendingPrepare = null;
            prepareAliPlayer();
        };
        mainHandler.post(pendingPrepare);
    }

    @Override
    public void release() {
        // Releasing does no more than reset, and does nothing when neither a player nor a pending
        // prepare exists.
        if (player != null || pendingPrepare != null)
            reset();
    }

    @Override
    public void reset() {
        // Without removing the callback, a prepare posted earlier would still build a player after
        // the reset.
        if (pendingPrepare != null) {
            mainHandler.removeCallbacks(pendingPrepare);
            pendingPrepare = null;
        }
        if (player != null) {
            // The player is stopped before being released and dropped.
            stop();
            player.release();
            player = null;
        }
        // Only dataSource and playerState are cleared; urlSource, headers, surface, looping and
        // cacheConfig carry into the next prepare unless replaced.
        dataSource = null;
        playerState = -1;
    }

    @Override
    public void seekTo(long msec) {
        // Seeks made before the player exists are dropped, not deferred.
        if (null == player)
            return;
        seekInternal(msec);
    }

    @Override
    public void setDataSource(Context context, Uri uri, Map headers) {
        // A null map keeps the previously stored headers.
        if (headers != null) {
            this.headers.clear();
            this.headers.putAll(headers);
        }
        setDataSource(context, uri);
    }

    @Override
    public void setDisplay(SurfaceHolder sh) {
        // Unlike setSurface, which stores the surface for later, this call needs a player that
        // already exists.
        if (player == null) {
            throw new NullPointerException("mMediaPlayeris not allow null..");
        } else if (sh == null) {
            setSurface((Surface) null);
        } else {
            setSurface(sh.getSurface());
        }

    }

    @Override
    public void setLooping(boolean looping) {
        // Read only in prepareAliPlayer, so a change after preparing does not reach the running
        // player; isLooping reads the player itself.
        this.looping = looping;
    }

    public void setSpeed(float speed) {
        if (player != null) {
            player.setSpeed(speed);
        }
    }

    /**
     * The surface is passed on now when a player exists, and otherwise at prepareAliPlayer.
     */
    @Override
    public void setSurface(Surface surface) {
        this.surface = surface;
        if (player != null) {
            if (surface != null) {
                surface.isValid();
            }
            player.setSurface(surface);
        }
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (player == null) return;
        player.setVolume(leftVolume);
    }

    @Override
    public void start() {
        if (player == null) return;
        player.start();
    }

    @Override
    public void stop() {
        if (player == null) return;
        player.stop();
    }

    @Override
    public void setDataSource(Context context, Uri uri) {
        // Only records the URI and wraps it in a UrlSource; nothing loads until prepare.
        this.dataSource = uri.toString();
        urlSource = new UrlSource();
        urlSource.setUri(dataSource);
    }

    @Override
    public void setDataSource(FileDescriptor fd) {
        throw new UnsupportedOperationException("not support fileDescriptor at present");
    }

    @Override
    public void setDataSource(String path) {
        // The path goes through Uri.parse, so local paths and URLs share one code path.
        setDataSource(context, Uri.parse(path));
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }

    @Override
    public MediaInfo getMediaInfo() {
        return null;
    }

    @Override
    public ITrackInfo[] getTrackInfo() {
        return null;
    }

    /**
     * Sample aspect ratio is fixed at 1/1, matching the values passed in onVideoSizeChanged.
     */
    @Override
    public int getVideoSarDen() {
        return 1;
    }

    @Override
    public int getVideoSarNum() {
        return 1;
    }

    @Override
    public void onPrepared() {
        notifyOnPrepared();
    }

    @Override
    public void onCompletion() {
        notifyOnCompletion();
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        // The SDK error code becomes the "what" value, with extra always 0.
        notifyOnError(errorInfo.getCode(), 0);
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        notifyOnVideoSizeChanged(width, height, 1, 1);
    }

    @Override
    public void onRenderingStart() {
        notifyOnInfo(MEDIA_INFO_VIDEO_RENDERING_START, 0);
    }

    @Override
    public void onInfo(InfoBean infoBean) {
        // Only CurrentPosition info is used; other info codes are ignored.
        if (infoBean.getCode() == InfoCode.CurrentPosition) {
            currentPosition = infoBean.getExtraValue();
        }
    }

    @Override
    public void onLoadingBegin() {
        notifyOnInfo(MEDIA_INFO_BUFFERING_START, 0);
    }

    @Override
    public void onLoadingProgress(int percent, float netSpeed) {
        // Only the percentage is forwarded; the network speed is dropped.
        notifyOnBufferingUpdate(percent);
    }

    @Override
    public void onLoadingEnd() {
        notifyOnInfo(MEDIA_INFO_BUFFERING_END, 0);
    }

    @Override
    public void onSeekComplete() {
        notifyOnSeekComplete();
    }

    @Override
    public void onStateChanged(int newState) {
        playerState = newState;
    }

    public class DelayedRunnable implements Runnable {

        @Override
        public void run() {

        }
    }

   public interface DelayedAction {
    }
}
