/*
 * Keeps one play list and position shared by two modes. In audio mode the GSY player plays URLs
 * through the XYVideoManager singleton. In voice mode TtsService reads titles and summaries. The
 * voice flag decides which mode prev/next, the start icon, the state reports and the spinning disc
 * follow. Reaching the end of an item moves on to the next, and the last one reports onCompleted.
 */
package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;
import com.dravator.basic.common.service.TtsService;
import app.util.CommonUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * The shared news audio bar: plays a list of news items one after another, as audio from their
 * URLs or as voice read by the TTS service, and reports each state change to its listener.
 */
public class ListAudioPlayer extends StandardGSYVideoPlayer {

    /**
     * onBegin fires as each item starts, onPause and onStart on pause and resume in either mode,
     * onCompleted after the last item, and onClose from onVideoReset.
     */
    public interface StateChangeListener {
        void onBegin();

        void onPause();

        void onStart();

        void onCompleted();

        void onClose();
    }

    /**
     * Empty until a list is set, so getPlayNewsId returns null before then.
     */
    private List<NewsItemBean> playList = new ArrayList<>();
    private int playPosition;
    private int pageIdentityHashCode;
    /**
     * When true, play takes the article's broadcast audio URL instead of the item's play URL.
     */
    private boolean playArticleAudio;
    /**
     * True after setUpVoicePlayList and false after setPlayList.
     */
    private boolean voice;
    private StateChangeListener listener;
    private PlayerClickListener playerClickListener;
    private TtsService ttsService;
    private View detailView;
    private View rotateView;
    private RotateAnimation rotateAnimation;

    public ListAudioPlayer(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_list_audio_player;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        detailView = findViewById(R.id.audio_detail);
        rotateView = findViewById(R.id.iv_audio_rotate);
        // Both go through playOther, which ignores positions outside the list, so prev on the
        // first item does nothing.
        findViewById(R.id.audio_prev).setOnClickListener(v -> playOther(playPosition - 1));
        findViewById(R.id.audio_next).setOnClickListener(v -> playOther(playPosition + 1));
        findViewById(R.id.audio_close).setOnClickListener(v -> closePlayer());
        // The list button opens the audio page; in the float panel, which hides it, the disc and the title do.
        OnClickListener openDetail = v -> {
            if (playerClickListener != null) {
                playerClickListener.onDetail();
            }
        };
        detailView.setOnClickListener(openDetail);
        rotateView.setOnClickListener(openDetail);
        mTitleTextView.setOnClickListener(openDetail);
    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        // Every instance shares the XYVideoManager singleton, which is given the application
        // context rather than the view's.
        XYVideoManager.instance().initContext(getContext().getApplicationContext());
        return XYVideoManager.instance();
    }

    public TtsService getTtsService() {
        // Looked up on first use and cached for later calls.
        if (ttsService == null) {
            ttsService = CommonUtils.findProvider(TtsService.class);
        }
        return ttsService;
    }

    public void setListener(StateChangeListener listener) {
        this.listener = listener;
    }

    public void setPlayerClickListener(PlayerClickListener playerClickListener) {
        this.playerClickListener = playerClickListener;
    }

    public int getPageIdentityHashCode() {
        return pageIdentityHashCode;
    }

    public void setPageIdentityHashCode(int pageIdentityHashCode) {
        this.pageIdentityHashCode = pageIdentityHashCode;
    }

    public void setPlayArticleAudio(boolean playArticleAudio) {
        this.playArticleAudio = playArticleAudio;
    }

    /** The tag starts with the media kind's name, which XYVideoManager reads. */
    public void setPlayTag(MediaType type, String newsId) {
        // A kind named X with news id 42 gives the tag X_42.
        setPlayTag(type.name() + "_" + newsId);
    }

    public List<NewsItemBean> getPlayList() {
        return playList;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public String getPlayNewsId() {
        // Any position outside the list, including any position in an empty list, gives null.
        return playPosition >= 0 && playPosition < playList.size() ? playList.get(playPosition).getId() : null;
    }

    /**
     * Only stores the list and position and switches to audio mode; nothing plays until play is
     * called.
     */
    public void setPlayList(List<NewsItemBean> playList, int pos) {
        this.playList = playList;
        this.playPosition = pos;
        voice = false;
    }

    /**
     * pos has to be inside the list, or get throws.
     */
    public void play(int pos) {
        playPosition = pos;
        NewsItemBean item = playList.get(pos);
        NewsArticleBean article = item.getArticleBean();
        // If playArticleAudio is set but the item has no article, the play URL is used.
        String url = playArticleAudio && article != null ? article.getBroadcastAudio() : item.getPlayUrl();
        setUp(url, false, item.getTitle());
        mTitleTextView.setText(item.getTitle());
        startPlayLogic();
        if (listener != null) {
            listener.onBegin();
        }
    }

    /** Reads the items aloud from pos on, one after another. */
    public void setUpVoicePlayList(List<NewsItemBean> playList, int pos) {
        this.playList = playList;
        voice = true;
        // Nothing checks pos here; speak reads the item at that position directly.
        speak(pos);
    }

    private void speak(int pos) {
        playPosition = pos;
        NewsItemBean item = playList.get(pos);
        if (mTitleTextView != null) {
            mTitleTextView.setText(item.getTitle());
        }
        // With title A and summary B the text is A。B. A null summary reads the title alone.
        String text = item.getSummary() == null ? item.getTitle() : item.getTitle() + "。" + item.getSummary();
        // By position: the first callback syncs the disc and reports onBegin. The third moves to
        // the next item. The fourth syncs the disc again. The rest do nothing.
        getTtsService().startSpeaking(text, false,
                () -> {
                    syncRotateBtnState();
                    if (listener != null) {
                        listener.onBegin();
                    }
                    return Unit.INSTANCE;
                },
                (a, b, c, d) -> Unit.INSTANCE,
                () -> {
                    // Each item's third callback speaks the next one. From position 0, a 3-item
                    // list reads items 0, 1 and 2, then reports onCompleted.
                    if (playPosition < playList.size() - 1) {
                        speak(playPosition + 1);
                    } else if (listener != null) {
                        listener.onCompleted();
                    }
                    return Unit.INSTANCE;
                },
                () -> {
                    syncRotateBtnState();
                    return Unit.INSTANCE;
                },
                (a, b, c) -> Unit.INSTANCE,
                a -> Unit.INSTANCE);
    }

    private void playOther(int pos) {
        if (pos < 0 || pos >= playList.size()) {
            return;
        }
        if (voice) {
            speak(pos);
        } else {
            play(pos);
        }
    }

    @Override
    protected void clickStartIcon() {
        // Audio mode leaves the start icon to the library.
        if (!voice) {
            super.clickStartIcon();
            return;
        }
        TtsService tts = getTtsService();
        // State 1 pauses and state 2 resumes. Any other state reads the current item again from
        // its start.
        if (tts.getState() == 1) {
            tts.pauseSpeaking();
            if (listener != null) {
                listener.onPause();
            }
        } else if (tts.getState() == 2) {
            tts.resumeSpeaking();
            if (listener != null) {
                listener.onStart();
            }
        } else {
            speak(playPosition);
        }
        syncRotateBtnState();
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        syncRotateBtnState();
        // In voice mode the TTS branches above do the reporting, so the media states are not
        // passed on.
        if (listener == null || voice) {
            return;
        }
        if (state == CURRENT_STATE_PAUSE) {
            listener.onPause();
        } else if (state == CURRENT_STATE_PLAYING) {
            listener.onStart();
        }
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        // Moves to the next item the same way the voice chain does.
        if (playPosition < playList.size() - 1) {
            play(playPosition + 1);
        } else if (listener != null) {
            listener.onCompleted();
        }
    }

    public void showAudioDetailView(boolean show) {
        detailView.setVisibility(show ? VISIBLE : GONE);
    }

    /** The disc spins while something plays. */
    public void syncRotateBtnState() {
        if (rotateView == null) {
            return;
        }
        // In voice mode the cached ttsService is read without a lookup, so before the first
        // getTtsService call the disc counts as stopped.
        boolean playing = voice ? ttsService != null && ttsService.getState() == 1 : mCurrentState == CURRENT_STATE_PLAYING;
        // An animation is made only when none is running, so repeated calls keep the spin going
        // without restarting it. Each turn takes 4 s around the disc's centre.
        if (playing && rotateAnimation == null) {
            rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(4000);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateView.startAnimation(rotateAnimation);
        } else if (!playing && rotateAnimation != null) {
            rotateView.clearAnimation();
            rotateAnimation = null;
        }
    }

    /** Starts updating the progress bar and times again. */
    @Override
    public void startProgressTimer() {
        super.startProgressTimer();
    }

    /** Stops whatever plays, audio or voice. */
    public void releaseVideos() {
        // Stays null if TTS was never used, and then there is nothing to stop.
        if (ttsService != null) {
            ttsService.stopSpeaking();
        }
        // This calls super.release directly, because release is overridden to call this method and
        // would recurse.
        super.release();
    }

    @Override
    public void release() {
        // Any release, by the library or a caller, also stops TTS.
        releaseVideos();
    }

    /** Stops playing and tells the listener the bar closed. */
    public void onVideoReset() {
        releaseVideos();
        if (listener != null) {
            listener.onClose();
        }
    }

    /** Stops playing, drops the shared player and takes the bar away. */
    public void closePlayer() {
        onVideoReset();
        // Clears the audio player XYVideoManager holds, after playback has stopped and the
        // listener has heard onClose.
        XYVideoManager.instance().setAudioPlayer(null);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // Two listeners hear the close: the state listener in onVideoReset, and this one after the
        // bar is detached.
        if (playerClickListener != null) {
            playerClickListener.onClose();
        }
    }
}
