// Stand-in for GSYVideoPlayer: fullscreen handling of a video view (the view itself goes fullscreen in the activity).
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.R;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

public abstract class GSYBaseVideoPlayer extends GSYVideoControlView {
    protected boolean mLockLand;
    /**
     * These five flags are only stored by their setters and never read in this stub, whereas the
     * library uses them for auto-rotation, following the system rotation setting, the fullscreen
     * animation, locking fullscreen and choosing fullscreen by video size.
     */
    protected boolean mRotateViewAuto = true;
    protected boolean mRotateWithSystem = true;
    protected boolean mShowFullAnimation = true;
    protected boolean mNeedLockFull;
    protected boolean mAutoFullWithSize;
    private ViewGroup smallParent;
    private ViewGroup.LayoutParams smallParams;
    private int smallIndex;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        if (mFullscreenButton != null) mFullscreenButton.setOnClickListener(v -> {
            if (mIfCurrentIsFullscreen) onBackFullscreen();
            else startWindowFullscreen(getContext(), true, true);
        });
        if (mBackButton != null) mBackButton.setOnClickListener(v -> {
            if (mIfCurrentIsFullscreen) onBackFullscreen();
        });
    }

    /**
     * Moves this same view into the activity content, whereas the library builds a second player
     * instance for fullscreen and leaves the small one in its place.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = CommonUtil.scanForActivity(context);
        if (activity == null || mIfCurrentIsFullscreen) return this;
        CommonUtil.hideSupportActionBar(context, actionBar, statusBar);
        ViewGroup content = activity.findViewById(android.R.id.content);
        smallParent = (ViewGroup) getParent();
        if (smallParent != null) {
            smallParams = getLayoutParams();
            smallIndex = smallParent.indexOfChild(this);
            smallParent.removeView(this);
        }
        setId(R.id.full_id);
        cloneParams(this, this);
        content.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (mLockLand) activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        mIfCurrentIsFullscreen = true;
        getGSYVideoManager().setLastListener(this);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, this);
        return this;
    }

    @Override
    public void onBackFullscreen() {
        if (!mIfCurrentIsFullscreen) return;
        Activity activity = CommonUtil.scanForActivity(getContext());
        if (activity != null) {
            CommonUtil.showSupportActionBar(activity, true, true);
            if (mLockLand) activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        resolveNormalVideoShow(this, (ViewGroup) getParent(), this instanceof GSYVideoPlayer ? (GSYVideoPlayer) this : null);
    }

    /** Copies the playing state into the fullscreen player (here the fullscreen player is this same view). */
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mUrl = from.mUrl;
        to.mOriginUrl = from.mOriginUrl;
        to.mTitle = from.mTitle;
        to.mSpeed = from.mSpeed;
        to.mLooping = from.mLooping;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
    }

    /** Leaves fullscreen: the fullscreen view oldF leaves vp and the player returns to its place in the page. */
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (oldF != null && vp != null) vp.removeView(oldF);
        setId(View.NO_ID);
        if (smallParent != null) smallParent.addView(this, smallIndex, smallParams);
        mIfCurrentIsFullscreen = false;
        if (mVideoAllCallBack != null) mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
    }

    public View getFullscreenButton() {
        return mFullscreenButton;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public void setRotateWithSystem(boolean rotateWithSystem) {
        mRotateWithSystem = rotateWithSystem;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }
}
