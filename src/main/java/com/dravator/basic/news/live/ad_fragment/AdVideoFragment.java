/*
 * Ad video page. It reads an ADDetailResponse from the arguments, sets up an XYVideoPlayer for
 * looping playback with most controls hidden, and starts it. Back, the float image, the voice icon
 * and the fullscreen icon are routed through AdFragmentClickListener with indices 0 to 3. The
 * shared XYVideoManager is paused in onPause, resumed in onResume only when shouldResume is set,
 * and released on back. If the detail has no video path, a toast reports an invalid URL.
 */
package com.dravator.basic.news.live.ad_fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.core.base.BasePresenterFragment;
import com.dravator.basic.core.widget.media.XYVideoManager;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.launch.BusinessStateManager;
import com.dravator.basic.dao.model.response.live.ADDetailResponse;
import com.dravator.basic.dao.presenter.news.AdDetailPresenter;
import com.dravator.basic.news.R;
import com.dravator.basic.news.widget.FloatImageView;

public class AdVideoFragment extends BasePresenterFragment<AdDetailPresenter> {
    public String videoPath;
    public ADDetailResponse adDetail;
    public XYVideoPlayer videoPlayer;
    public View backButton;
    public View floatView;
    public FloatImageView floatImageView;
    /**
     * onResume resumes playback only while this is true, then clears it, so each setting allows
     * one resume.
     */
    public boolean shouldResume = false;

    @Override
    public final void onPause() {
        super.onPause();
        // Pauses on every pause, whatever the value of shouldResume.
        XYVideoManager.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.shouldResume) {
            XYVideoManager.onResume();
            this.shouldResume = false;
        }
    }

    @Override
    public final boolean onBackPressed() {
        // Releases every video before reporting back as not consumed.
        XYVideoManager.releaseAllVideos();
        return false;
    }

    @Override
    public final int layoutRes() {
        return R.layout.fragment_video;
    }

    @Override
    public final void initData() {
        this.videoPlayer = (XYVideoPlayer) this.rootView.findViewById(R.id.video_view);
        ImageButton imageButton = (ImageButton) this.rootView.findViewById(R.id.left_btn);
        this.floatImageView = (FloatImageView) this.rootView.findViewById(R.id.iv_float);
        this.backButton = this.rootView.findViewById(R.id.left_btn);
        this.floatView = this.rootView.findViewById(R.id.iv_float);
        // The index tells AdFragmentClickListener which control fired: 0 is back, 1 is the float
        // image, 2 is the voice icon and 3 is the fullscreen icon.
        this.backButton.setOnClickListener(new AdFragmentClickListener(this, 0));
        this.floatView.setOnClickListener(new AdFragmentClickListener(this, 1));
        // Missing arguments return silently. The toast below only appears when a detail exists but
        // its video path is empty.
        if (getArguments() == null || getArguments().getParcelable(ADDetailResponse.class.getName()) == null) {
            return;
        }
        this.adDetail = (ADDetailResponse) getArguments().getParcelable(ADDetailResponse.class.getName());
        ADDetailResponse aDDetailResponse = this.adDetail;
        if (aDDetailResponse != null && !TextUtils.isEmpty(aDDetailResponse.getVideoPath())) {
            this.videoPath = this.adDetail.getVideoPath();
            // 8 is GONE and 0 is VISIBLE: the float image shows only when the ad has a link URL.
            this.floatImageView.setVisibility(TextUtils.isEmpty(this.adDetail.getLinkUrl()) ? 8 : 0);
            this.videoPlayer.getVoiceIcon().setOnClickListener(new AdFragmentClickListener(this, 2));
            this.videoPlayer.setUpLazy(this.videoPath, true, null, null, null);
            this.videoPlayer.getBackButton().setVisibility(View.GONE);
            this.videoPlayer.getIvFull().setOnClickListener(new AdFragmentClickListener(this, 3));
            this.videoPlayer.setAutoFullWithSize(true);
            this.videoPlayer.setShowPauseCover(true);
            this.videoPlayer.hideProgressView();
            this.videoPlayer.setLooping(true);
            this.videoPlayer.setTouch(true);
            this.videoPlayer.setShowSmall(false);
            this.videoPlayer.setVoiceVisibility(true);
            this.videoPlayer.findViewById(R.id.v_replace).setVisibility(View.VISIBLE);
            this.videoPlayer.findViewById(R.id.bottom_progressbar).setVisibility(View.GONE);
            // The bottom bar keeps its layout space but is not drawn.
            this.videoPlayer.findViewById(R.id.layout_bottom).setVisibility(View.INVISIBLE);
            this.videoPlayer.setHideBottomProgress(true);
            this.videoPlayer.setReleaseWhenLossAudio(false);
            this.videoPlayer.setShowFullAnimation(false);
            this.videoPlayer.setIsTouchWiget(false);
            // When this path matches BusinessStateManager.pendingText, the player seeks to the
            // stored timestamp before startPlayLogic, so playback continues from there.
            if (this.videoPath.equals(BusinessStateManager.pendingText)) {
                this.videoPlayer.seekTo(BusinessStateManager.timestamp);
            }
            this.videoPlayer.startPlayLogic();
            // The start button is hidden after playback starts, so the user cannot restart it by
            // hand.
            this.videoPlayer.getStartButton().setVisibility(View.GONE);
            this.videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
                @Override
                public void onEnterFullscreen(String str, Object... objArr) {
                    super.onEnterFullscreen(str, objArr);
                    // Swaps the fullscreen icon to match the state, so the same button shows
                    // shrink in fullscreen and enlarge otherwise.
                    AdVideoFragment.this.videoPlayer.getIvFull().setImageResource(R.drawable.video_shrink);
                }

                @Override
                public void onQuitFullscreen(String str, Object... objArr) {
                    super.onQuitFullscreen(str, objArr);
                    AdVideoFragment.this.videoPlayer.getIvFull().setImageResource(R.drawable.video_enlarge);
                }

                @Override
                public void onPrepared(String str, Object... objArr) {
                    super.onPrepared(str, objArr);
                    // changMuteState runs on every prepare, including each time playback is set up
                    // again.
                    AdVideoFragment.this.videoPlayer.changMuteState(AdVideoFragment.this.videoPlayer.getVoiceIcon());
                }
            });
            return;
        }
        // Reached when a detail exists but its video path is empty.
        HToast.showResId(R.string.invalid_video_url);
    }

    public final void onFullscreenClick(View view) {
        // Takes the player full screen within the host activity.
        this.videoPlayer.startWindowFullscreen(activity, false, true);
    }
}
