/*
 * Keeps one shared video manager for the app on top of the GSY base manager, and coordinates it
 * with the list audio player, the record player and the radio and broadcast players. Static
 * helpers read the shared instance's play tag. Tags starting with audio or voice mark background
 * audio, so lifecycle pauses and video releases leave that audio alone. A video start, by
 * contrast, drops the audio player and stops the radio and broadcast players. The play methods
 * reuse one ListAudioPlayer, creating it and showing the floating window only when none exists.
 */
package com.dravator.basic.core.widget.media;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.shuyu.gsyvideoplayer.R;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.js.tools.JsVideoPlay;
import com.dravator.basic.core.widget.floatUtil.FloatWindow;
import com.dravator.basic.core.widget.floatView.BroadcastDetailPlayerInstance;
import com.dravator.basic.core.widget.floatView.PlayerInstanceRegistry;
import com.dravator.basic.core.widget.floatView.XYRadioPlayerInstance;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lint is silenced because the shared instance holds a context and player objects in static reach.
 */
@SuppressLint("StaticFieldLeak")
public class XYVideoManager extends GSYVideoBaseManager {
    public static final int SMALL_ID = R.id.small_id;

    /**
     * View ID of the full-screen player inside the activity's content view, looked up by
     * backFromWindowFull and isFullState.
     */
    public static final int FULLSCREEN_ID = R.id.full_id;

    public static String TAG = "XYVideoManager";

    /**
     * Shared instance, created lazily by instance() and swapped by changeManager. Because the
     * field is named like the class, expressions such as XYVideoManager.bufferPoint in this class
     * read this instance's fields.
     */
    private static XYVideoManager XYVideoManager;

    private List<NewsItemBean> playList = new ArrayList<>();

    /**
     * Set to null whenever it is released, so the play methods build a new one next time.
     */
    private ListAudioPlayer audioPlayer;

    private XYRecordPlayer XYRecordPlayer;

    private XYVideoManager() {
        init();
    }

    /**
     * Builds a separate manager that copies the shared instance's playback state but reports to
     * the given listener. It only replaces the shared instance if passed to changeManager. The
     * copies are reference assignments, so list fields such as optionModelList are the same
     * objects in both managers.
     */
    public static XYVideoManager tmpInstance(GSYMediaPlayerListener listener) {
        synchronized (XYVideoManager.class) {
            instance();
            XYVideoManager videoManager = new XYVideoManager();
            videoManager.bufferPoint = XYVideoManager.bufferPoint;
            videoManager.optionModelList = XYVideoManager.optionModelList;
            videoManager.playTag = XYVideoManager.playTag;
            videoManager.currentVideoWidth = XYVideoManager.currentVideoWidth;
            videoManager.currentVideoHeight = XYVideoManager.currentVideoHeight;
            videoManager.context = XYVideoManager.context;
            videoManager.lastState = XYVideoManager.lastState;
            videoManager.playPosition = XYVideoManager.playPosition;
            videoManager.timeOut = XYVideoManager.timeOut;
            videoManager.needMute = XYVideoManager.needMute;
            videoManager.needTimeOutOther = XYVideoManager.needTimeOutOther;
            videoManager.setListener(listener);
            return videoManager;
        }
    }

    /**
     * Creation runs under the class lock, so concurrent first calls build only one instance.
     */
    public static synchronized XYVideoManager instance() {
        if (XYVideoManager == null) {
            XYVideoManager = new XYVideoManager();
        }
        return XYVideoManager;
    }

    public static synchronized void changeManager(XYVideoManager videoManager) {
        XYVideoManager = videoManager;
    }

    /**
     * Returns true only when a full-screen player view is attached. In that case it hides the
     * navigation keys and tells the last listener to leave full screen.
     */
    public static boolean backFromWindowFull(Context context) {
        boolean backFrom = false;
        ViewGroup vp = (CommonUtil.scanForActivity(context)).findViewById(Window.ID_ANDROID_CONTENT);
        View oldF = vp.findViewById(FULLSCREEN_ID);
        if (oldF != null) {
            backFrom = true;
            CommonUtil.hideNavKey(context);
            if (XYVideoManager.instance().lastListener() != null) {
                XYVideoManager.instance().lastListener().onBackFullscreen();
            }
        }
        return backFrom;
    }

    /**
     * The cast throws ClassCastException if the view carrying FULLSCREEN_ID is not a
     * GSYVideoPlayer; otherwise the result is just whether that view exists.
     */
    public static boolean isFullState(Activity activity) {
        final ViewGroup vp = (CommonUtil.scanForActivity(activity)).findViewById(Window.ID_ANDROID_CONTENT);
        final View full = vp.findViewById(FULLSCREEN_ID);
        GSYVideoPlayer gsyVideoPlayer = null;
        if (full != null) {
            gsyVideoPlayer = (GSYVideoPlayer) full;
        }
        return gsyVideoPlayer != null;
    }

    /**
     * Only video is paused. An empty tag, or one not starting with audio or voice, counts as
     * video, so a tag beginning with audio keeps playing.
     */
    public static void onPause() {
        String playTag = XYVideoManager.instance().getPlayTag();
        if (TextUtils.isEmpty(playTag) || (!playTag.startsWith(MediaType.audio.name()) && !playTag.startsWith(MediaType.voice.name()))) {
            if (XYVideoManager.instance().listener() != null) {
                XYVideoManager.instance().listener().onVideoPause();
            }
        }
    }

    public static void onResume() {
        String playTag = XYVideoManager.instance().getPlayTag();
        if (TextUtils.isEmpty(playTag) || (!playTag.startsWith(MediaType.audio.name()) && !playTag.startsWith(MediaType.voice.name()))) {
            if (XYVideoManager.instance().listener() != null) {
                XYVideoManager.instance().listener().onVideoResume();
            }
        }
    }

    /**
     * Unlike onResume(), this overload skips the audio and voice check.
     */
    public static void onResume(boolean seek) {
        if (XYVideoManager.instance().listener() != null) {
            XYVideoManager.instance().listener().onVideoResume(seek);
        }
    }

    public ListAudioPlayer getAudioPlayer() {
        return audioPlayer;
    }

    public void setAudioPlayer(ListAudioPlayer audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    public XYRecordPlayer getCurrentRecordPlay() {
        return XYRecordPlayer;
    }

    public void setXYRecordPlayer(XYRecordPlayer XYRecordPlayer) {
        this.XYRecordPlayer = XYRecordPlayer;
    }

    @Override
    public String getPlayTag() {
        // Null becomes an empty string, so the startsWith checks in this class never meet a null
        // tag.
        return playTag == null ? "" : playTag;
    }

    /**
     * Three cases by tag. The Js-Video tag releases only the JsVideoPlay player, and audio or
     * voice tags are left running. Anything else, including an empty tag, completes the listener
     * and then releases the media player.
     */
    public static void releaseAllVideos() {
        String playTag = XYVideoManager.instance().getPlayTag();
        if (TextUtils.equals(playTag, "Js-Video")) {
            JsVideoPlay.getInstance().release();
            return;
        }
        if (!TextUtils.isEmpty(playTag) && (playTag.startsWith(MediaType.audio.name()) || playTag.startsWith(MediaType.voice.name()))) {
            return;
        }
        if (XYVideoManager.instance().listener() != null) {
            XYVideoManager.instance().listener().onCompletion();
        }
        XYVideoManager.instance().releaseMediaPlayer();
    }

    /**
     * Releases everything regardless of tag, including the audio player, which is then cleared.
     */
    public static void releaseAllMedias() {
        if (XYVideoManager.instance().listener() != null) {
            XYVideoManager.instance().listener().onCompletion();
        }
        XYVideoManager.instance().releaseMediaPlayer();
        ListAudioPlayer audioPlayer = XYVideoManager.instance().getAudioPlayer();
        if (audioPlayer != null) {
            audioPlayer.release();
            XYVideoManager.instance().setAudioPlayer(null);
        }
    }

    /**
     * Only drops the record player reference; the media player is not released here.
     */
    public static void releaseAllRecords() {
        if (XYVideoManager.instance().listener() != null) {
            XYVideoManager.instance().listener().onCompletion();
        }
        XYVideoManager.instance().setXYRecordPlayer(null);
    }

    /**
     * pos must index playList, because the item at pos supplies the id for the play tag. An
     * existing audio player is reconfigured for the new page and list; otherwise a new one is
     * stored and the floating window is shown after a delay.
     */
    public void playAudioList(BaseActivity<?> activity, String playTag, int pageIdentityHashCode, List<NewsItemBean> playList, int pos) {
        if (FloatWindow.isShowing()) {
            FloatWindow.dismiss();
        }
        if (audioPlayer != null) {
            audioPlayer.setPageIdentityHashCode(pageIdentityHashCode);
            audioPlayer.setPlayTag(MediaType.audio, playList.get(pos).getId());
            audioPlayer.setPlayList(playList, pos);
            audioPlayer.play(pos);
        } else {
            ListAudioPlayer player = new ListAudioPlayer(activity);
            player.setPageIdentityHashCode(pageIdentityHashCode);
            player.setPlayTag(MediaType.audio, playList.get(pos).getId());
            player.setPlayList(playList, pos);
            player.play(pos);
            setAudioPlayer(player);
            activity.showFloatWindowDelay();
        }
    }

    public void playArticleAudioOrVoice(BaseActivity<?> activity, int pageIdentityHashCode, List<NewsItemBean> playList, int pos) {
        if (FloatWindow.isShowing()) {
            FloatWindow.dismiss();
        }
        // For an item without an article this returns after the floating window was already
        // dismissed, leaving the audio player untouched.
        NewsArticleBean newsArticleBean = playList.get(pos).getArticleBean();
        if (newsArticleBean == null) return;
        // An article with no broadcast audio is handled as voice, which only sets up the voice
        // list; with audio, playback starts from pos at once.
        MediaType type = TextUtils.isEmpty(newsArticleBean.getBroadcastAudio()) ? MediaType.voice : MediaType.audio;
        if (audioPlayer != null) {
            audioPlayer.setPageIdentityHashCode(pageIdentityHashCode);
            audioPlayer.setPlayTag(type, playList.get(pos).getId());
            audioPlayer.setPlayArticleAudio(true);
            if (type == MediaType.audio) {
                audioPlayer.setPlayList(playList, pos);
                audioPlayer.play(pos);
            } else {
                audioPlayer.setUpVoicePlayList(playList, pos);
            }
        } else {
            audioPlayer = new ListAudioPlayer(activity);
            setAudioPlayer(audioPlayer);
            activity.showFloatWindowDelay();
            audioPlayer.setPageIdentityHashCode(pageIdentityHashCode);
            audioPlayer.setPlayTag(type, playList.get(pos).getId());
            audioPlayer.setPlayArticleAudio(true);
            if (type == MediaType.audio) {
                audioPlayer.setPlayList(playList, pos);
                audioPlayer.play(pos);
            } else {
                audioPlayer.setUpVoicePlayList(playList, pos);
            }
        }
    }

    /**
     * Same reuse-or-create flow as playAudioList, but tagged voice and set up without calling
     * play.
     */
    public void playVoiceList(BaseActivity<?> activity, int pageIdentityHashCode, List<NewsItemBean> playList, int pos) {
        if (FloatWindow.isShowing()) {
            FloatWindow.dismiss();
        }
        if (audioPlayer != null) {
            audioPlayer.setPageIdentityHashCode(pageIdentityHashCode);
            audioPlayer.setPlayTag(MediaType.voice, playList.get(pos).getId());
            audioPlayer.setUpVoicePlayList(playList, pos);
        } else {
            ListAudioPlayer player = new ListAudioPlayer(activity);
            player.setPageIdentityHashCode(pageIdentityHashCode);
            player.setPlayTag(MediaType.voice, playList.get(pos).getId());
            player.setUpVoicePlayList(playList, pos);
            setAudioPlayer(player);
            activity.showFloatWindowDelay();
        }
    }

    @Override
    public void start() {
        try {
            String playTag = getPlayTag();
            // A video start releases and drops the list audio player, so no list audio keeps
            // playing under the video.
            if (TextUtils.isEmpty(playTag) || (!playTag.startsWith(MediaType.audio.name()) && !playTag.startsWith(MediaType.voice.name()))) {
                if (XYVideoManager.instance().getAudioPlayer() != null) {
                    XYVideoManager.instance().getAudioPlayer().releaseVideos();
                    XYVideoManager.instance().setAudioPlayer(null);
                }
            }

            ArrayList instances = PlayerInstanceRegistry.instances;
            // Stop the radio and broadcast players unless they own the current play tag
            if (XYRadioPlayerInstance.INSTANCE.getPlayer() != null && !TextUtils.equals("XYRadioPlayer", playTag)) {
                XYRadioPlayerInstance.INSTANCE.getPlayer().stop();
            }

            if (BroadcastDetailPlayerInstance.INSTANCE.getPlayer() != null && !TextUtils.equals("BroadcastDetailPlayer", playTag)) {
                BroadcastDetailPlayerInstance.INSTANCE.getPlayer().stop();
            }

            // Any exception from the steps above or from the base start is printed and swallowed,
            // so callers never see a start failure.
            super.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
