/*
 * Full-screen activity that plays one video, whose path and title arrive as the intent extras
 * VIDEO_PATH and VIDEO_TITLE, in a GSY StandardGSYVideoPlayer. onCreate sets up the player and
 * starts it. The pause, resume and destroy callbacks pass through to the process-wide
 * GSYVideoManager, so playback follows the activity's lifecycle. The isFullscreen flag is set by
 * the fullscreen button and cleared on back. It decides whether back leaves window-fullscreen mode
 * or finishes the activity.
 */
package com.dravator.gsyplayer.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.dravator.gsyplayer.R;

public class CommonVideoPlayActivity extends Activity {

    public StandardGSYVideoPlayer videoPlayer;

    public String videoPath = "";
    public String videoTitle;
    /**
     * True only between a fullscreen-button click and the next back; onBackPressed reads it to
     * pick its branch.
     */
    public boolean isFullscreen = false;
    @Override
    public void onBackPressed() {
        // In fullscreen, back only returns the player to its normal window and keeps the activity
        // open, so a second back is needed to finish it.
        if (isFullscreen) {
            GSYVideoManager.backFromWindowFull(this);
            isFullscreen = false;
        } else {
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases all videos held by the shared GSYVideoManager once this activity is gone.
        GSYVideoManager.releaseAllVideos();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_play);
        // Either extra may be missing and come back null; only the title gets a fallback to an
        // empty string, at setUp.
        videoPath = getIntent().getStringExtra("VIDEO_PATH");
        videoTitle = getIntent().getStringExtra("VIDEO_TITLE");
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        videoPlayer = findViewById(R.id.gsy_video_view);

        // The second argument turns on caching while playing.
        videoPlayer.setUp(videoPath, true, TextUtils.isEmpty(videoTitle)?"":videoTitle);

        videoPlayer.setLooping(false);
        videoPlayer.setNeedShowWifiTip(true);
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isFullscreen = true;
                videoPlayer.setLockLand(false);
                videoPlayer.setRotateWithSystem(false);
                // Unlocks landscape and lets the player turn its view itself instead of following
                // the system rotation setting, then opens fullscreen with action bar and status
                // bar hidden.
                videoPlayer.setRotateViewAuto(true);
                videoPlayer.startWindowFullscreen(CommonVideoPlayActivity.this, true, true);
            }
        });
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the on-screen back button through the same logic as the back key.
                onBackPressed();
                isFullscreen = false;
            }
        });
        // Must come after setUp, which supplies the URL that playback starts from.
        videoPlayer.startPlayLogic();
    }
}
