package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.core.R;

/**
 * A list video that can hand its playback to a detail screen and take it back: saveState keeps
 * the source, cloneState restores it and setSurfaceToPlay shows the still-running playback here.
 */
public class SwitchVideo extends StandardGSYVideoPlayer {
    private ImageView ivPlayThumb;
    private ImageView coverImage;

    public SwitchVideo(Context context) {
        super(context);
    }

    public SwitchVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_switch_video;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        ivPlayThumb = findViewById(R.id.iv_play_thumb);
        coverImage = findViewById(R.id.iv_cover);
        setThumbImageView(coverImage);
    }

    public ImageView getIvPlayThumb() {
        return ivPlayThumb;
    }

    public GSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    public void loadCoverImage(String url, int defaultRes) {
        ImageLoaderUtils.loadImage(0, getContext(), coverImage, url, defaultRes, defaultRes);
    }

    public void setSwitchUrl(String url) {
        mUrl = url;
        mOriginUrl = url;
    }

    public void setSwitchCache(boolean cache) {
        mCache = cache;
    }

    public void setSwitchTitle(String title) {
        mTitle = title;
    }

    /** Shows here the playback that ran on elsewhere, in the state it is in now. */
    public void setSurfaceToPlay() {
        addTextureView();
        getGSYVideoManager().setListener(this);
        setStateAndUi(getGSYVideoManager().isPlaying() ? CURRENT_STATE_PLAYING : CURRENT_STATE_PAUSE);
    }

    public SwitchVideo saveState() {
        SwitchVideo state = new SwitchVideo(getContext());
        copyState(this, state);
        return state;
    }

    /** Nothing saved (the list's player was not playing): this player keeps its own setup. */
    public void cloneState(SwitchVideo state) {
        if (state != null) copyState(state, this);
    }

    private static void copyState(SwitchVideo from, SwitchVideo to) {
        to.mUrl = from.mUrl;
        to.mOriginUrl = from.mOriginUrl;
        to.mCache = from.mCache;
        to.mTitle = from.mTitle;
        to.mPlayTag = from.mPlayTag;
        to.mPlayPosition = from.mPlayPosition;
        to.mCurrentState = from.mCurrentState;
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        if (coverImage != null) {
            coverImage.setVisibility(state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PAUSE ? GONE : VISIBLE);
        }
    }
}
