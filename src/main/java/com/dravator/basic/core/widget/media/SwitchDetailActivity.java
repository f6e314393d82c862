/*
 * Shows a video on a detail screen that takes over playback from a previous page, with a
 * shared-element transition from that page's view. initWidget configures the SwitchVideo player,
 * applies the URL from the intent, copies the state SwitchUtil saved earlier, and moves playback
 * onto this page's surface. On finish, a still-playing video has its state saved back into
 * SwitchUtil and the player stored as the manager's last listener. onPause records whether the
 * video was playing, and together with isFinishing that flag decides resuming in onResume and
 * release in onDestroy.
 */
package com.dravator.basic.core.widget.media;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.dravator.basic.core.base.BaseViewBindingActivity;
import com.dravator.basic.core.databinding.ActivitySwitchVideoDetailBinding;
import com.dravator.basic.core.utils.SystemBarUtils;
import com.dravator.gsyplayer.builder.GSYNewVideoOptionBuilder;

public class SwitchDetailActivity extends BaseViewBindingActivity<ActivitySwitchVideoDetailBinding> {

    public static final String URL = "url";
    public static final String OPTION_VIEW = "view";
    private SwitchVideo detailPlayer;
    private boolean isPlaying = false;
    /**
     * Set in finish before super.finish, so the lifecycle callbacks that follow can tell leaving
     * apart from a plain pause.
     */
    private boolean isFinishing = false;
    private OrientationUtils orientationUtils;

    private String getVideoPlayerTag() {
        return getClass().getSimpleName();
    }

    public static void startTActivity(Activity curActivity, View imageView, String url) {
        Intent detailIntent = new Intent(curActivity, SwitchDetailActivity.class);
        detailIntent.putExtra(URL, url);
        // The shared element uses OPTION_VIEW as its transition name, matching the name set on the
        // player at the end of initWidget.
        ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(curActivity, imageView, OPTION_VIEW);
        curActivity.startActivity(detailIntent, activityOptionsCompat.toBundle());
    }

    @Override
    public void finish() {
        isFinishing = true;
        // Only a playing video is handed back: its state goes to SwitchUtil, and RESULT_OK is set
        // only in this case.
        if (detailPlayer.getGSYVideoManager().isPlaying()) {
            SwitchUtil.savePlayState(detailPlayer);
            detailPlayer.getGSYVideoManager().setLastListener(detailPlayer);
            setResult(RESULT_OK);
        }
        super.finish();
    }

    @Override
    public String getStatusBarColor() {
        return "#000000";
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        detailPlayer = viewBinding.switchVideo;
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        detailPlayer.getFullscreenButton().setVisibility(View.GONE);
        orientationUtils = new OrientationUtils(this, detailPlayer);
        orientationUtils.setEnable(false);
        // Rotation handling stays off during setup and is enabled 200 ms later from the player's
        // message queue.
        detailPlayer.postDelayed(new Runnable() {
            @Override
            public void run() {
                orientationUtils.setEnable(true);
            }
        }, 200);
        new GSYNewVideoOptionBuilder()
                .setUrl(getIntent().getStringExtra(URL))
                .setCacheWithPlay(true)
                .setPlayTag(getVideoPlayerTag())
                .setIsTouchWiget(true)
                .build(detailPlayer);
        // Sets the switch URL, cache flag and null title, then copies the saved state.
        // clonePlayState reads SwitchUtil's static saved video, so savePlayState must have run
        // earlier.
        SwitchUtil.optionPlayer(detailPlayer, getIntent().getStringExtra(URL), true, null);
        SwitchUtil.clonePlayState(detailPlayer);
        // Reaching the end closes the page the same way the back button does, going through
        // finish's hand-back check.
        detailPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                finish();
            }
        });
        detailPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Moves the running playback onto this page's surface.
        detailPlayer.setSurfaceToPlay();
        detailPlayer.setTransitionName(OPTION_VIEW);
    }

    @Override
    public void initWindow() {
        super.initWindow();
        SystemBarUtils.setStatusBarColor2(this, Color.BLACK);
        // 沉浸样式
        SystemBarUtils.setImmersiveStatusBar(this);
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait shows the support action bar and landscape hides it; other orientation values
        // do nothing.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                CommonUtil.showSupportActionBar(activity, true, true);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                CommonUtil.hideSupportActionBar(activity, true, true);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Makes the manager's last listener the current one, then clears it. When finish stored
        // this player there, the player becomes the listener.
        detailPlayer.getGSYVideoManager().setListener(detailPlayer.getGSYVideoManager().lastListener());
        detailPlayer.getGSYVideoManager().setLastListener(null);
        // Uses the state from the last onPause. A video that was playing when finish was called is
        // left running for the calling page, and one kept across a configuration change for the
        // recreated page, whose setSurfaceToPlay takes it over.
        if (!isPlaying || !isFinishing && !isChangingConfigurations()) {
            // Reached when nothing was playing, or when the page is destroyed without finish and
            // outside a configuration change, since && binds tighter than ||.
            GSYVideoManager.releaseAllVideos();
            SwitchUtil.release();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sampled here because the manager is paused just below. onDestroy and onResume rely on
        // this stored value.
        isPlaying = detailPlayer.getGSYVideoManager().isPlaying();
        // When finishing, playback keeps running so it can continue after this page closes.
        if (isPlaying && !isFinishing) {
            XYVideoManager.onPause();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Resumes only what onPause paused.
        if (isPlaying && !isFinishing) {
            XYVideoManager.onResume();
        }
    }
}
