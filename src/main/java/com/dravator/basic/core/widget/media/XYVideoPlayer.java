package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import com.bumptech.glide.Glide;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * The app's list and detail video player: a cover with its title over the video, a mute button and a
 * fullscreen button; live streams hide the seek bar, audio keeps the cover shown while playing.
 */
public class XYVideoPlayer extends SpeedVideoPlayer implements View.OnTouchListener {
    public RTFLiveBean liveBean;
    public ImageView fullscreen;
    public ImageView voiceIcon;
    public ImageView mCoverImage;
    public TextView coverTitle;
    public boolean live;
    public boolean audio;
    public boolean thumbPlay = true;
    public boolean showPauseCover;
    public boolean showSmall = true;
    public boolean hideBottomProgress;
    public List<Integer> playBtnSupportPos;
    /** In detail the introduction shows whole; in a list it starts collapsed. */
    public boolean detailed = true;

    public XYVideoPlayer(Context context) {
        super(context);
    }

    public XYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public XYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_xy_video_player;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        fullscreen = findViewById(R.id.fullscreen);
        voiceIcon = findViewById(R.id.iv_voice);
        mCoverImage = findViewById(R.id.iv_cover);
        coverTitle = findViewById(R.id.tv_cover_title);
        mThumbImageViewLayout = findViewById(R.id.thumb);
        mThumbImageView = mCoverImage;
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.setOnClickListener(v -> {
                if (thumbPlay) {
                    startPlayLogic();
                }
            });
        }
        if (mTextureViewContainer != null) {
            mTextureViewContainer.setOnTouchListener(this);
        }
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        boolean coverShown = state == CURRENT_STATE_NORMAL || state == CURRENT_STATE_AUTO_COMPLETE || state == CURRENT_STATE_ERROR
                || audio || (showPauseCover && state == CURRENT_STATE_PAUSE);
        setViewShowState(mThumbImageViewLayout, coverShown ? VISIBLE : INVISIBLE);
        if (hideBottomProgress) {
            setViewShowState(mBottomProgressBar, GONE);
        }
        if (live) {
            setViewShowState(mProgressBar, INVISIBLE);
            setViewShowState(mTotalTimeTextView, INVISIBLE);
        }
    }

    /** The preparing look: the loading ring instead of the play button. */
    public void changeUiToPreparingShow() {
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, VISIBLE);
    }

    /** Touches on the video toggle the controls when touch is on; they are never consumed here. */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mIsTouchWiget && event.getAction() == MotionEvent.ACTION_UP) {
            onClickUiToggle(event);
        }
        return false;
    }

    /** Starts updating the progress bar and times again. */
    @Override
    public void startProgressTimer() {
        super.startProgressTimer();
    }

    public void hideFullUi() {
        fullscreen.setVisibility(GONE);
    }

    public String getPlayUrl() {
        return mUrl;
    }

    /** Mutes or unmutes the shared player; the icon shows the state after the toggle. */
    public void changMuteState(ImageView voiceIcon) {
        GSYVideoManager manager = GSYVideoManager.instance();
        boolean mute = !manager.isNeedMute();
        manager.setNeedMute(mute);
        voiceIcon.setImageResource(mute ? R.mipmap.ic_mute_white : R.mipmap.ic_voice_white);
    }

    public ImageView getVoiceIcon() {
        return voiceIcon;
    }

    public void setVoiceVisibility(boolean visible) {
        voiceIcon.setVisibility(visible ? VISIBLE : GONE);
    }

    public ImageView getIvFull() {
        return fullscreen;
    }

    public ImageView getmCoverImage() {
        return mCoverImage;
    }

    public TextView getCoverTitle() {
        return coverTitle;
    }

    public void loadCoverImage(String url, int defRes) {
        mCoverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(getContext()).load(url).placeholder(defRes).error(defRes).into(mCoverImage);
    }

    /** A radio/TV cover is shown whole on black. */
    public void loadRftCoverImage(String url, int defRes) {
        mCoverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(getContext()).load(url).placeholder(defRes).error(defRes).into(mCoverImage);
    }

    public void showProgressView() {
        setViewShowState(mBottomContainer, VISIBLE);
    }

    public void hideProgressView() {
        setViewShowState(mBottomContainer, GONE);
    }

    public void setHideBottomProgress(boolean hide) {
        hideBottomProgress = hide;
        setViewShowState(mBottomProgressBar, hide ? GONE : VISIBLE);
    }

    public void setShowPauseCover(boolean showPauseCover) {
        this.showPauseCover = showPauseCover;
    }

    public void setDetailed(boolean detailed) {
        this.detailed = detailed;
    }

    public ViewGroup getSurface_container() {
        return mTextureViewContainer;
    }

    /** VISIBLE lets the mobile-network notice show before playing; GONE plays without it. */
    public void setNetworkBgStatus(int visibility) {
        setNeedShowWifiTip(visibility == VISIBLE);
    }

    public void setThumbPlay(boolean thumbPlay) {
        this.thumbPlay = thumbPlay;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public void setAudio(boolean audio) {
        this.audio = audio;
    }

    public void setTouch(boolean touch) {
        setIsTouchWiget(touch);
    }

    public void setShowSmall(boolean showSmall) {
        this.showSmall = showSmall;
    }

    /** The play button positions this player's row allows; others fall back to the centre. */
    public void setPlayBtnSupportPos(List<Integer> positions) {
        playBtnSupportPos = positions;
    }

    /** 1 puts the play button at the bottom left, 3 at the bottom right, any other value in the centre. */
    public void setPlayButtonPosition(int position) {
        if (playBtnSupportPos != null && !playBtnSupportPos.contains(position)) {
            position = 2;
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mStartButton.getLayoutParams();
        params.gravity = position == 1 ? Gravity.BOTTOM | Gravity.START
                : position == 3 ? Gravity.BOTTOM | Gravity.END : Gravity.CENTER;
        mStartButton.setLayoutParams(params);
    }

    public static void onPlayButtonClick(XYVideoPlayer player, View v) {
        player.clickStartIcon();
    }

    public static void onBackButtonClick(XYVideoPlayer player, View v) {
        if (player.isIfCurrentIsFullscreen()) {
            player.onBackFullscreen();
        }
    }

    public static void onFullScreenButtonClick(XYVideoPlayer player, View v) {
        player.startWindowFullscreen(player.getContext(), true, true);
    }

    /** A tap on a list player's video area (clicks routed by view). */
    public static void onPlayerViewClick(View view) {
        if (view.getParent() instanceof XYVideoPlayer) {
            ((XYVideoPlayer) view.getParent()).onClickUiToggle();
        }
    }

    /** A tap on a list player's control (its play button). */
    public static void onPlayerControlClick(View view) {
        View parent = (View) view.getParent();
        while (parent != null && !(parent instanceof XYVideoPlayer)) {
            parent = parent.getParent() instanceof View ? (View) parent.getParent() : null;
        }
        if (parent != null) {
            ((XYVideoPlayer) parent).clickStartIcon();
        }
    }
}
