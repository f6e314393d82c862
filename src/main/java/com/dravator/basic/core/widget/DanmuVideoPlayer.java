/*
 * Adds a scrolling bullet-comment overlay to the GSY video player. initDanMu creates the overlay
 * view lazily, positions it by player mode and starts its consumer and producer once, guarded by
 * the pool manager's isStarted flag. addDanMu builds a styled model and hands it to the producer,
 * doing nothing until initDanMu has run. onCompletion stops the engine, detaches every reference
 * and removes the view, so a later initDanMu builds a fresh overlay and starts the engine again.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.comment.ScreenUtil;
import com.dravator.basic.core.widget.danmuku.DanMuView;
import com.dravator.basic.core.widget.danmuku.control.DanMuController;
import com.dravator.basic.core.widget.danmuku.model.DanMuModel;
import com.dravator.basic.core.widget.danmuku.model.channel.DanMuPoolManager;
import com.dravator.basic.core.widget.danmuku.model.collection.DanMuConsumer;
import com.dravator.basic.core.widget.danmuku.model.utils.DimensionUtil;
import com.dravator.basic.core.widget.media.XYVerticalPlayer;

public class DanmuVideoPlayer extends StandardGSYVideoPlayer {

    public DanmuVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public DanmuVideoPlayer(Context context) {
        super(context);
    }

    public DanmuVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Null before initDanMu and again after onCompletion; every method checks it before use.
     */
    private DanMuView mDanMuView;

    /**
     * Messages added while the overlay does not exist are dropped without error.
     */
    public void addDanMu(String text) {
        if (mDanMuView != null) {
            DanMuModel danMuModel = new DanMuModel();
            danMuModel.offsetX = -1F;
            danMuModel.offsetY = -1F;
            danMuModel.isShadow = true;
            danMuModel.isVisible = true;
            danMuModel.speed = 6;
            danMuModel.mode = 1;
            danMuModel.marginLeft = DimensionUtil.dp2px(mContext, 30);
            // 14 sp converted to pixels with the display metrics, e.g. a scaled density of 3 gives
            // 42 px.
            danMuModel.textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, mContext.getResources().getDisplayMetrics());
            danMuModel.textColor = mContext.getColor(R.color.white);
            danMuModel.marginTop = DimensionUtil.dp2px(mContext, 5);
            danMuModel.text = text;
            danMuModel.background = mContext.getDrawable(R.drawable.shape_dan_mu_bg);
            danMuModel.paddingLeft = DimensionUtil.dp2px(mContext, 6);
            danMuModel.paddingTop = DimensionUtil.dp2px(mContext, 2);
            danMuModel.paddingBottom = DimensionUtil.dp2px(mContext, 2);
            danMuModel.paddingRight = DimensionUtil.dp2px(mContext, 6);
            danMuModel.isShadow = true;
            // The controller can already be null, so the message is dropped rather than queued.
            DanMuController danMuController = mDanMuView.danMuController;
            if (danMuController != null) {
                danMuController.danMuPoolManager.danMuProducer.addDanMu(danMuModel);
            }
        }
    }

    public void initDanMu() {
        // The null check makes repeated calls harmless; only the first one after creation or
        // completion builds a view.
        if (mDanMuView == null) {
            mDanMuView = new DanMuView(mContext, null);
            // The overlay is a full-width band 50 dp high; fullscreen is tested first, so a
            // fullscreen vertical player gets the 48 dp margin, and a normal non-vertical player
            // keeps a top margin of 0.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dp2px(50.0F));
            if (isIfCurrentIsFullscreen()) {
                layoutParams.topMargin = ScreenUtil.dp2px(48.0F);
            } else if (isVerticalVideoPlayer()) {
                layoutParams.topMargin = ScreenUtil.dp2px(80.0F);
            }
            addView(mDanMuView, layoutParams);
            // start the danmu engine once
            DanMuController danMuController = mDanMuView.danMuController;
            if (danMuController != null) {
                DanMuPoolManager danMuPoolManager = danMuController.danMuPoolManager;
                // The flag keeps the consumer and producer from being started a second time for
                // the same pool manager.
                if (!danMuPoolManager.isStarted) {
                    danMuPoolManager.isStarted = true;
                    danMuPoolManager.danMuConsumer.start();
                    danMuPoolManager.danMuProducer.startProduce();
                }
            }
        }
    }

    public boolean isVerticalVideoPlayer() {
        // True only for instances of the XYVerticalPlayer subclass; it decides the 80 dp offset in
        // initDanMu.
        return this instanceof XYVerticalPlayer;
    }


    @Override
    public void onCompletion() {
        super.onCompletion();
        if (mDanMuView != null) {
            // Callbacks and the on-screen list are cleared first so nothing is drawn or touched
            // during teardown.
            mDanMuView.touchCallback = null;
            mDanMuView.drawCallback = null;
            mDanMuView.danMuList.clear();
            DanMuController danMuController = mDanMuView.danMuController;
            if (danMuController != null) {
                DanMuPoolManager danMuPoolManager = danMuController.danMuPoolManager;
                if (danMuPoolManager != null) {
                    danMuPoolManager.isStarted = false;
                    DanMuConsumer danMuConsumer = danMuPoolManager.danMuConsumer;
                    // The running flag is cleared and the queue emptied before interrupt, then the
                    // draw target is dropped so the consumer holds no reference to the view.
                    danMuConsumer.isRunning = false;
                    danMuConsumer.danMuQueue.clear();
                    danMuConsumer.interrupt();
                    danMuConsumer.drawTarget = null;
                    danMuPoolManager.danMuProducer.release();
                    danMuPoolManager.context = null;
                    // Detaching the pool manager and controller lets a new DanMuView start its own
                    // engine with isStarted false.
                    danMuController.danMuPoolManager = null;
                }
            }
            mDanMuView.danMuController = null;
            removeView(mDanMuView);
            // Reset so the next initDanMu creates and attaches a new overlay.
            mDanMuView = null;
        }
    }

    @Override
    public void startPrepare() {
        // Makes sure the audio focus manager exists before the parent's preparation runs.
        if (mAudioFocusManager == null) {
            initAudioFocusManager();
        }
        super.startPrepare();
    }
}
