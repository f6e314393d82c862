/*
 * A video player view for adverts built on XYVideoPlayer. It inflates its own cover layout, hides
 * the top and bottom containers, and turns the preparing UI, click toggling and the progress timer
 * into no-ops. setViewShowState hides every view except the thumbnail layout. An XYVideoManager
 * set through setVideoManager replaces the inherited manager, and onPrepared calls
 * setNeedMute(true) on whichever manager is active. Transient audio-focus loss can be ignored
 * through setIgnoreAudioLoss.
 */
package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

/**
 *
 * 广告视频播放器
 */
public class AdvertVideoPlayer extends XYVideoPlayer {
    private XYVideoManager videoManager;
    private boolean ignoreAudioLoss;

    public AdvertVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public AdvertVideoPlayer(Context context) {
        super(context);
    }

    public AdvertVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        // The injected manager takes priority; without one, the player falls back to the inherited
        // manager.
        if(videoManager!=null){
            return videoManager;
        }else {
            return super.getGSYVideoManager();
        }
    }

    @Override
    public int getLayoutId() {
        return com.dravator.basic.core.R.layout.layout_advert_video_cover;
    }

    @Override
    public void init(Context context) {
        super.init(context);

        // Runs after super.init so that the containers from the inflated layout exist before they
        // are hidden.
        mTopContainer.setVisibility(GONE);
        mBottomContainer.setVisibility(GONE);
    }
    @Override
    public void changeUiToPreparingShow() {

    }

    @Override
    public void onClickUiToggle(MotionEvent e) {

    }

    @Override
    public void onAudioFocusLossTransient() {
        // When set, the inherited transient-loss handling is skipped entirely.
        if(ignoreAudioLoss){
            return;
        }
        super.onAudioFocusLossTransient();
    }



    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves touches on the surface container unconsumed by the player, while
        // other views keep the inherited handling.
        if(v.getId()== com.dravator.basic.common.R.id.surface_container){
            return false;
        }else {
            return super.onTouch(v, event);
        }
    }

    public void setIgnoreAudioLoss(boolean ignoreAudioLoss) {
        this.ignoreAudioLoss = ignoreAudioLoss;
    }

    @Override
    public void setViewShowState(View view, int visibility) {
        if (view == null) {
            return;
        }
        // Only the thumbnail layout honours the requested visibility; any other view is forced to
        // GONE.
        if (view == mThumbImageViewLayout) {
            view.setVisibility(visibility);
            return;
        }
        view.setVisibility(GONE);
    }



    @Override
    public void startProgressTimer() {

    }

    public void setVideoManager(XYVideoManager videoManager) {
        this.videoManager = videoManager;
    }

    @Override
    public void onPrepared() {
        ((XYVideoManager)getGSYVideoManager()).setNeedMute(true);
        super.onPrepared();
    }
}
