/*
 * Plays a list of radio channels: radioList and playIndex pick the channel, and playPrevRadio and
 * playNextRadio step through the list by way of playRadio, which sets up the channel's url and
 * starts playback. The player passes each state change from the base player to the float listener,
 * with whether it is playing, whether prev and next are allowed, and the channel and programme
 * names. getGSYVideoManager returns the manager set on this player, or the shared instance when
 * none is set.
 */
package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.util.AttributeSet;

import com.dravator.basic.common.utils.Logger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The shared radio player behind the float panel: plays radioList[playIndex] through the video
 * manager set on it, and tells the panel of every state change.
 */
public class XYRadioPlayer extends StandardGSYVideoPlayer {

    public interface OnFloatPlayListener {
        void onPlay(boolean playing, boolean enablePrev, boolean enableNext, String album, String title);

        void onClose();
    }

    public interface OnRadioPlayListener {
        void onPlay(int index);
    }

    /**
     * Public and filled from outside. playIndex defaults to 0 and is not checked against the list
     * here, which is why currentRadio checks its range before reading.
     */
    public final List<RTFLiveBean> radioList = new ArrayList<>();
    public int playIndex;
    private XYVideoManager videoManager;
    private OnFloatPlayListener floatPlayListener;

    public XYRadioPlayer(Context context) {
        super(context);
    }

    public XYRadioPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Request failures are only logged at debug level; playback is left as it is.
     */
    public static void onRequestError(Throwable throwable) {
        Logger.debug("XYRadioPlayer", "request failed: " + throwable);
    }

    public void setVideoManager(XYVideoManager videoManager) {
        this.videoManager = videoManager;
    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        // A manager set on this player wins over the shared one. Each lookup hands it the
        // application context, not this view's context.
        XYVideoManager manager = videoManager != null ? videoManager : XYVideoManager.instance();
        manager.initContext(getContext().getApplicationContext());
        return manager;
    }

    public void setFloatPlayListener(OnFloatPlayListener floatPlayListener) {
        this.floatPlayListener = floatPlayListener;
    }

    public String getPlayTitle() {
        RTFLiveBean bean = currentRadio();
        return bean != null ? bean.getChannelName() : mTitle;
    }

    public boolean enablePrev() {
        return playIndex > 0;
    }

    public boolean enableNext() {
        // With 3 channels, index 2 gives 2 < 2, which is false. With an empty list the bound is
        // -1, so next is never allowed.
        return playIndex < radioList.size() - 1;
    }

    public void playPrevRadio() {
        if (enablePrev()) {
            playRadio(playIndex - 1);
        }
    }

    public void playNextRadio() {
        if (enableNext()) {
            playRadio(playIndex + 1);
        }
    }

    /**
     * Has no bounds check, so callers must check enablePrev or enableNext first. playIndex is set
     * before setUp so the state reports during setup already name the new channel. The false
     * argument plays without caching.
     */
    private void playRadio(int index) {
        playIndex = index;
        RTFLiveBean bean = radioList.get(index);
        mPlayTag = "XYRadioPlayer";
        setUp(bean.getUrl(), false, bean.getChannelName());
        startPlayLogic();
    }

    /** Stops the radio when another player takes over; the float panel closes with it. */
    public void stop() {
        release();
        if (floatPlayListener != null) {
            floatPlayListener.onClose();
        }
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        if (floatPlayListener != null) {
            RTFLiveBean bean = currentRadio();
            // When playIndex is out of range the title falls back to mTitle and the programme name
            // is null.
            floatPlayListener.onPlay(state == CURRENT_STATE_PLAYING, enablePrev(), enableNext(),
                    getPlayTitle(), bean != null ? bean.getLiveProgramName() : null);
        }
    }

    private RTFLiveBean currentRadio() {
        return playIndex >= 0 && playIndex < radioList.size() ? radioList.get(playIndex) : null;
    }
}
