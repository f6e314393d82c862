/*
 * Plays a news article's VR video on a GL surface and keeps a small control bar in step with the
 * player. init binds the views, asks the detail presenter for the article's praise state, builds
 * and prepares the player, and starts a main-thread handler loop that refreshes the seekbar and
 * time labels about once a second. The VR library built in createVRLibrary hands its video Surface
 * to the player, and the prepared callback tells the library that the player changed. The
 * isDragging flag ties the seekbar listener to the handler loop, and select carries the chosen
 * mode between this screen and the mode dialog.
 */
package com.dravator.basic.news.vr.activity;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.asha.vrlib.MD360Director;
import com.asha.vrlib.MD360DirectorFactory;
import com.asha.vrlib.MDVRLibrary;
import com.asha.vrlib.model.BarrelDistortionConfig;
import com.asha.vrlib.model.MDPinchConfig;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.presenter.news.NewsDetailPresenter;
import com.dravator.basic.dao.wrapper.news.DetailWrapper;
import com.dravator.basic.news.R;
import com.dravator.basic.news.vr.diaolog.VRLandscapeDialog;
import com.dravator.basic.news.vr.util.CustomProjectionFactory;
import com.dravator.basic.news.vr.util.MediaPlayerWrapper;
import com.dravator.gsyplayer.GSYWifiTipsManager;

import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * vr 视频
 */
@Route(path = "/news/VRVideoActivity")
public class VRVideoActivity extends BaseVRActivity implements DetailWrapper.View {

    private ImageView back;
    private ImageView more;
    private ImageView vr_play_btn;
    private TextView currentTimeTv;
    private TextView endTimeTv;
    private SeekBar playSeekbar;
    private ImageView iv_praise;
    private TextView vr_praise_number;
    private FrameLayout rl_network_bg;
    private TextView tv_network_btn;
    /**
     * Created with the activity, but its player exists only after createPlayer runs in
     * initMediaPlayer, and the replay path creates a new one.
     */
    private MediaPlayerWrapper mMediaPlayerWrapper = new MediaPlayerWrapper();
    private NewsArticleBean articleBean;
    private DetailWrapper.Presenter presenter;
    /**
     * Last display mode requested through changeTo360nor or changeToglass.
     */
    private int playType = 101;
    /**
     * Index of the mode last picked in the mode dialog. It is passed back to the dialog as its
     * "select" argument, and it starts at 3, the case that applies projection 201 and display mode
     * 101.
     */
    private int select = 3;
    /**
     * When true, the next onPrepared pauses playback once and then clears the flag.
     */
    private boolean isFirstGlass;
    /**
     * These hold the same views as back, more, vr_play_btn, iv_praise and tv_network_btn, looked
     * up again as plain Views so that click listeners can be attached to them.
     */
    private View mBack;
    private View mMore;
    private View mVrPlayBtn;
    private View mIvPraise;
    private View mTvNetworkBtn;

    /**
     * Records 101 in playType even when the library is already in that mode; the library switch is
     * skipped by the library when it is already in 101.
     */
    public void changeTo360nor() {
        playType = 101;
        getVRLibrary().switchDisplayMode(this, 101);
    }

    /**
     * Works like changeTo360nor, but records and requests display mode 102.
     */
    public void changeToglass() {
        playType = 102;
        getVRLibrary().switchDisplayMode(this, 102);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_vr;
    }

    /**
     * Order matters here: bindView must fill the view fields before anything touches them, and
     * initMediaPlayer must create the player before getPlayer is used for the info listener.
     * articleBean comes from the "data" intent extra, and the detail request's answer arrives
     * later in handleNewsDetailResult.
     */
    @Override
    public void init() {
        bindView(null);
        articleBean = getIntent().getParcelableExtra("data");
        presenter = new NewsDetailPresenter(this, this);
        NewsDetailParams params = new NewsDetailParams();
        params.setId(articleBean.getId());
        params.setContentType(articleBean.getContentType());
        presenter.requestNewsDetail(params);
        initMediaPlayer();
        // The seekbar runs from 0 to 1000, so its progress is in thousandths of the duration. Both
        // syncProgress and mSeekListener convert with this same 1000.
        playSeekbar.setMax(1000);
        playSeekbar.setOnSeekBarChangeListener(mSeekListener);
        // Sends the first message of the progress loop that mHandler keeps rescheduling.
        mHandler.sendEmptyMessage(1);
        mMediaPlayerWrapper.getPlayer().setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
                switch (what) {
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                        //开始加载
                        busy();
                        break;
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                        //加载完成
                        cancelBusy();

                        vr_play_btn.setImageResource(R.drawable.news_vr_stop);
                        break;
                    case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                        vr_play_btn.setImageResource(R.drawable.news_vr_stop);
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Looks up the views in the activity's current content. Every clickable view is routed to the
     * single onClick below, which branches on the view id.
     */
    private void bindView(View rootView) {
        back = findViewById(R.id.back);
        more = findViewById(R.id.more);
        vr_play_btn = findViewById(R.id.vr_play_btn);
        currentTimeTv = findViewById(R.id.currentTimeTv);
        endTimeTv = findViewById(R.id.allTimeTv);
        playSeekbar = findViewById(R.id.seekbar_play_video);
        iv_praise = findViewById(R.id.iv_praise);
        vr_praise_number = findViewById(R.id.vr_praise_number);
        rl_network_bg = findViewById(R.id.rl_network_bg);
        tv_network_btn = findViewById(R.id.tv_network_btn);
        mBack = findViewById(R.id.back);
        mMore = findViewById(R.id.more);
        mVrPlayBtn = findViewById(R.id.vr_play_btn);
        mIvPraise = findViewById(R.id.iv_praise);
        mTvNetworkBtn = findViewById(R.id.tv_network_btn);

        mBack.setOnClickListener(v -> onClick(v));
        mMore.setOnClickListener(v -> onClick(v));
        mVrPlayBtn.setOnClickListener(v -> onClick(v));
        mIvPraise.setOnClickListener(v -> onClick(v));
        mTvNetworkBtn.setOnClickListener(v -> onClick(v));
    }

    /**
     * Resets the button to its play icon and pauses, so the screen shows the right state when the
     * user comes back.
     */
    @Override
    public void onPause() {
        super.onPause();
        vr_play_btn.setImageResource(R.drawable.news_vr_play);
        mMediaPlayerWrapper.pause();


    }

    @Override
    public void onResume() {
        super.onResume();
        mMediaPlayerWrapper.start();
    }

    @Override
    public void finish() {
        mHandler.removeCallbacksAndMessages(null);
        mMediaPlayerWrapper.release();
        super.finish();
    }

    @Override
    public void onDestroy() {
        // A screen the system destroys without finish() is released here too; after finish()
        // the player is already released and nothing is left to free.
        mHandler.removeCallbacksAndMessages(null);
        mMediaPlayerWrapper.release();
        super.onDestroy();
    }

    /**
     * One dispatcher for all five clickable views, chosen by view id.
     */
    private void onClick(View view) {

        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.more) {

            int screenOrientation = getResources().getConfiguration().orientation;

            // The dialog opens for landscape and portrait. Any other orientation value opens
            // nothing.
            if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE
                    || screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
                VRLandscapeDialog mPlanet = new VRLandscapeDialog();

                Bundle b = new Bundle();
                b.putInt("select", select);
                mPlanet.setArguments(b);

                mPlanet.show(getSupportFragmentManager(), "VRLandscapeDialog");

                // The callback first stores the picked index in select and then applies it. Case 0
                // removes the planet module and applies projection 201, display mode 101 and then
                // projection 209. Case 3 applies only projection 201 and display mode 101. Cases 5
                // to 7 only show a toast.
                mPlanet.setmVrModelType(new VRLandscapeDialog.VrModelType() {
                    @Override
                    public void onModelSelected(int modeType) {
                        select = modeType;
                        switch (modeType) {
                            case 0:
                                delPlanetMoudle();
                                mVRLibrary.switchProjectionMode(VRVideoActivity.this, 201);
                                changeTo360nor();
                                mVRLibrary.switchProjectionMode(VRVideoActivity.this, 209);

                                break;

                            case 1: {
                                mVRLibrary.switchDisplayMode(VRVideoActivity.this, 102);
                                break;
                            }
                            case 2:
                                addPlanetMoudle();

                                break;
                            case 3:
                                mVRLibrary.switchProjectionMode(VRVideoActivity.this, 201);
                                changeTo360nor();
                                break;
                            case 4: {
                                // 2 is the touch interactive mode, not a display mode.
                                mVRLibrary.switchInteractiveMode(VRVideoActivity.this, 2);
                                break;
                            }
                            case 5://暂不支持
                                HToast.show("暂不支持");
                                break;

                            case 6://暂不支持
                                HToast.show("暂不支持");

                                break;
                            case 7://暂不支持
                                HToast.show("暂不支持");

                                break;

                        }

                    }
                });

            }


        } else if (id == R.id.vr_play_btn) {


            // The button toggles between pausing and resuming, and its icon is updated before each
            // call.
            if (mMediaPlayerWrapper.getPlayer().isPlaying()) {
                vr_play_btn.setImageResource(R.drawable.news_vr_play);
                mMediaPlayerWrapper.pause();

            } else {
                vr_play_btn.setImageResource(R.drawable.news_vr_stop);
                // 5: 播放完成后已停止
                if (mMediaPlayerWrapper.state == 5) {
                    // Replay path: the old player is torn down and a new one is created with the
                    // same URL. isDragging is cleared so that the loop, restarted 100 ms later,
                    // keeps rescheduling. On mobile data without permission, the network overlay
                    // is shown instead of preparing, and tv_network_btn prepares the player later.
                    mMediaPlayerWrapper.pause();
                    mMediaPlayerWrapper.release();
                    mMediaPlayerWrapper.createPlayer();
                    isDragging = false;
                    mMediaPlayerWrapper.setDataSource(articleBean.getPlayUrl());
                    mHandler.sendEmptyMessageDelayed(1, 100);
                    if (!CommonUtil.isWifiConnected(this) && !GSYWifiTipsManager.mobileDataAllowed) {
                        rl_network_bg.setVisibility(View.VISIBLE);
                        cancelBusy();
                    } else {
                        busy();
                        mMediaPlayerWrapper.prepareAsync();
                    }
                } else {

                    // Any other state that is not playing simply resumes.
                    mMediaPlayerWrapper.start();
                }
            }

        } else if (id == R.id.iv_praise) {
            // The icon, count and isPraise flag change locally right after the request is sent,
            // without waiting for the reply. Example: count 4 with isPraise 0 sends an add
            // request, then shows and stores 5 and sets isPraise to 1.
            if (!ARouterUtils.checkLogin()) {
                if (articleBean == null) {
                    return;
                }
                NewsAddPraiseParams params = new NewsAddPraiseParams();
                params.setId(articleBean.getId());
                if (articleBean.getIsPraise() == 0) {
                    presenter.requestAddPraise(params);
                    iv_praise.setImageResource(R.drawable.vc_praise_selected);
                    vr_praise_number.setText("" + (articleBean.getPraiseCount() + 1));
                    articleBean.setPraiseCount(articleBean.getPraiseCount() + 1);
                    articleBean.setIsPraise(1);
                } else {
                    presenter.requestCancelPraise(params);
                    iv_praise.setImageResource(R.drawable.vc_praise_unselect_light);
                    vr_praise_number.setText("" + (articleBean.getPraiseCount() - 1));
                    articleBean.setPraiseCount(articleBean.getPraiseCount() - 1);
                    articleBean.setIsPraise(0);
                }
            }
        } else if (id == R.id.tv_network_btn) {
            // Does nothing without a play URL. Otherwise it prepares the player, which already has
            // its data source from initMediaPlayer or the replay path, shows the busy state and
            // hides the overlay.
            if (articleBean == null || TextUtils.isEmpty(articleBean.getPlayUrl())) {
                return;
            }
            if (mMediaPlayerWrapper != null) {
                mMediaPlayerWrapper.prepareAsync();

            }

            busy();
            rl_network_bg.setVisibility(View.GONE);
        }
    }

    /**
     * Returns early without a URL. Otherwise it pauses, releases and creates a fresh player, and
     * sets no data source or listeners on it here.
     */
    private void playNext() {
        if (articleBean == null || TextUtils.isEmpty(articleBean.getPlayUrl())) {
            return;
        }
        mMediaPlayerWrapper.pause();
        mMediaPlayerWrapper.release();
        mMediaPlayerWrapper.createPlayer();
    }

    /**
     * Builds the player, turns on looping and attaches its listeners. It then prepares the player
     * only when the article has a URL and the network rule allows it.
     */
    private void initMediaPlayer() {
        mMediaPlayerWrapper.createPlayer();
        mMediaPlayerWrapper.getPlayer().setLooping(true);
        mMediaPlayerWrapper.setPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                cancelBusy();
                // 播放器就绪后把视频纹理的 Surface 交给播放器
                if (getVRLibrary() != null) {
                    getVRLibrary().notifyPlayerChanged();
                }
                if (isFirstGlass) {
                    isFirstGlass = false;

                    mMediaPlayerWrapper.pause();
                }
            }
        });

        // Returning true reports the error as handled, so the player does not also call the
        // completion listener for it.
        mMediaPlayerWrapper.getPlayer().setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                HToast.show(String.format("Play Error what=%d extra=%d", what, extra));
                return true;
            }
        });

        mMediaPlayerWrapper.getPlayer().setOnVideoSizeChangedListener(new IMediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int width, int height, int sarNum, int sarDen) {
                // Passes the new video size, as width and height from origin 0,0, to the VR
                // library.
                getVRLibrary().onTextureResize(width, height);
            }
        });
        // Without a URL, no data source is set and nothing is prepared. Without Wi-Fi and without
        // mobile-data permission, the overlay is shown and preparing waits for tv_network_btn.
        if (articleBean != null && !TextUtils.isEmpty(articleBean.getPlayUrl())) {
            mMediaPlayerWrapper.setDataSource(articleBean.getPlayUrl());
            if (!CommonUtil.isWifiConnected(this) && !GSYWifiTipsManager.mobileDataAllowed) {
                rl_network_bg.setVisibility(View.VISIBLE);
                cancelBusy();
            } else {
                busy();
                mMediaPlayerWrapper.prepareAsync();
            }

        }
        mMediaPlayerWrapper.getPlayer().setOnBufferingUpdateListener(new IMediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent) {
                // The value is a 0 to 100 percentage. syncProgress multiplies it by 10 to fit the
                // 0 to 1000 seekbar.
                mCurrentBufferPercentage = percent;
            }
        });

        mMediaPlayerWrapper.getPlayer().setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                // Stops the player and shows the play icon, so the next button tap goes to the
                // replay branch in onClick.
                mMediaPlayerWrapper.stop();
                vr_play_btn.setImageResource(R.drawable.news_vr_play);
            }
        });
        // The empty listener makes the overlay clickable, so taps on it are consumed and do not
        // reach the views underneath.
        rl_network_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public MDVRLibrary createVRLibrary() {

        // Starts in display mode 101 with interactive mode 5. The player gets the video Surface
        // when the library has it ready, if a player exists by then. The pinch zoom range is 0.1
        // to 8.0, and every director the factory creates starts at pitch 90.
        return MDVRLibrary.with(this)
                .displayMode(101)
                .interactiveMode(5)
                .asVideo(new MDVRLibrary.IOnSurfaceReadyCallback() {
                    @Override
                    public void onSurfaceReady(Surface surface) {

                        if (mMediaPlayerWrapper.getPlayer() != null) {
                            mMediaPlayerWrapper.getPlayer().setSurface(surface);
                        }

                    }
                })
                .ifNotSupport(new MDVRLibrary.INotSupportCallback() {
                    @Override
                    public void onNotSupport(int mode) {
                        // Mode 1 is reported as MOTION, and any other mode is shown by its number.
                        String tip = mode == 1
                                ? "onNotSupport:MOTION" : "onNotSupport:" + mode;
                        HToast.show(tip);
                    }
                })
                .pinchConfig(new MDPinchConfig().setMin(0.1f).setMax(8.0f))
                .pinchEnabled(true)
                .directorFactory(new MD360DirectorFactory() {
                    @Override
                    public MD360Director createDirector(int index) {
                        MD360Director.Builder builder = new MD360Director.Builder();
                        builder.setPitch(90);
                        return builder.build();
                    }
                })
                .projectionFactory(new CustomProjectionFactory())
                .gesture(new MDVRLibrary.IGestureListener() {
                    @Override
                    public void onClick(MotionEvent e) {
                        mMediaPlayerWrapper.getPlayer().isPlaying();
                        // Each tap on the GL view sends another progress message, which refreshes
                        // the bar at once.
                        mHandler.sendEmptyMessage(1);
                    }
                })
                .barrelDistortionConfig(new BarrelDistortionConfig())
                .build((GLSurfaceView) findViewById(R.id.gl_view));
    }

    @Override
    public void setPresenter(DetailWrapper.Presenter presenter) {

    }

    /**
     * Copies the server's praise count and flag into articleBean, then updates the icon and label
     * from them. A positive count is shown as a number, for example 12 shows "12", while 0 or less
     * shows the word "赞".
     */
    @Override
    public void handleNewsDetailResult(NewsDetailResult detailResult) {
        if (articleBean != null && detailResult != null && detailResult.getArticleDetailResult() != null) {
            ArticleDetailResult articleDetailResult = detailResult.getArticleDetailResult();
            articleBean.setPraiseCount(articleDetailResult.getPraiseCount());
            articleBean.setIsPraise(articleDetailResult.getIsPraise());
            if (articleBean != null) {
                if (articleBean.getIsPraise() == 0) {
                    iv_praise.setImageResource(R.drawable.vc_praise_unselect_light);
                } else {
                    iv_praise.setImageResource(R.drawable.vc_praise_selected);

                }
                if (articleBean.getPraiseCount() > 0) {
                    vr_praise_number.setText("" + articleBean.getPraiseCount());

                } else {
                    vr_praise_number.setText("赞");
                }
            } else {
                iv_praise.setImageResource(R.drawable.vc_praise_unselect_light);
                vr_praise_number.setText("赞");
            }
        }
    }

    /**
     * This callback and the view callbacks that follow have no effect on this screen. Only the
     * detail result changes what it shows.
     */
    @Override
    public void handleReporter(List result) {

    }

    @Override
    public void handleRelatedContent(NewsContentResult contentResult) {

    }

    @Override
    public void handleFollowMedia(CommonResponse resp) {

    }

    @Override
    public void handleDelMedia(CommonResponse resp) {

    }

    @Override
    public void handleAddCollect(NewsCollectBean collectBean) {

    }

    @Override
    public void handleCancelCollect(NewsCollectBean collectBean) {

    }

    @Override
    public void handleAddPraise(NewsPraiseBean praiseBean) {

    }

    @Override
    public void handleCancelPraise(NewsPraiseBean praiseBean) {

    }

    @Override
    public void handleError(boolean isLoadMore, String errorMsg, int errCode, String errno) {

    }


    /**
     * Turns milliseconds into mm:ss, or hh:mm:ss once an hour is reached. Example: 3,725,000 ms is
     * 3725 s, shown as 01:02:05. 65,000 ms is shown as 01:05, and any leftover milliseconds are
     * dropped.
     */
    private String generateTime(long time) {
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return hours > 0 ? String.format("%02d:%02d:%02d", hours, minutes, seconds) : String.format("%02d:%02d",
                minutes, seconds);
    }

    /**
     * True while the user drags the seekbar. While it is true, syncProgress returns 0 and the
     * handler stops rescheduling.
     */
    private boolean isDragging;

    @SuppressLint("SourceLockedOrientationActivity")
    private long syncProgress() {
        if (isDragging) {
            return 0;
        }

        long position = mMediaPlayerWrapper.getPlayer().getCurrentPosition();
        long duration = mMediaPlayerWrapper.getPlayer().getDuration();
        if (playSeekbar != null) {
            if (duration > 0) {
                // use long to avoid overflow
                long pos = 1000L * position / duration;
                playSeekbar.setProgress((int) pos);
            }
            int percent = mCurrentBufferPercentage;
            playSeekbar.setSecondaryProgress(percent * 10);
        }

        currentTimeTv.setText(generateTime(position));
        endTimeTv.setText(generateTime(duration));

        // Runs only while both cached sizes are 0 or less, and stores the player's size. Once both
        // are positive, the orientation is chosen once, for example 3840 by 1920 gives landscape.
        // A square or tall video gives portrait.
        if (videoWidth <= 0 && videoHeidth <= 0) {
            videoWidth = mMediaPlayerWrapper.getPlayer().getVideoWidth();
            videoHeidth = mMediaPlayerWrapper.getPlayer().getVideoHeight();
            if (videoWidth > 0 && videoHeidth > 0) {

                if (videoWidth > videoHeidth) {
                    //横向视频
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        }

        return position;
    }

    /**
     * Message 1 runs one step of the progress loop. Each step reschedules itself for the next
     * whole second of playback, so position 12,300 gives a delay of 700 ms. While the user drags,
     * the chain stops, and onStopTrackingTouch restarts it.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    long pos = syncProgress();
                    if (!isDragging) {
                        msg = obtainMessage(1);
                        sendMessageDelayed(msg, 1000 - (pos % 1000));
                    }
                    break;
            }
        }
    };


    /**
     * Cached video size, 0 until syncProgress reads positive values from the player.
     */
    private int videoWidth;
    private int videoHeidth;

    /**
     * Dragging pauses playback and stops the loop. Moving the thumb only previews the time:
     * duration 200,000 with progress 250 shows 00:50. Releasing it seeks to that time, clears
     * isDragging, restarts the loop after 100 ms and resumes playback.
     */
    private final SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStartTrackingTouch(SeekBar bar) {
            isDragging = true;
            mMediaPlayerWrapper.pause();
            mHandler.removeMessages(1);
        }

        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
            long newPosition = (int) (mMediaPlayerWrapper.getPlayer().getDuration() * progress * 1.0 / 1000);
            String time = generateTime(newPosition);
            currentTimeTv.setText(time);
        }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
            long duration = mMediaPlayerWrapper.getPlayer().getDuration();
            long newposition = (int) (duration * bar.getProgress() * 1.0 / 1000);
            mMediaPlayerWrapper.getPlayer().seekTo((int) newposition);
            isDragging = false;
            mHandler.sendEmptyMessageDelayed(1, 100);
            mMediaPlayerWrapper.start();
        }
    };
}
