/*
 * Turns the touch stream on one view into a tap, a long press, one vertical swipe during a long
 * press, or one ordinary move, and reports each to the player. A main-looper Handler runs the
 * long-press timer. ACTION_DOWN resets every flag and posts longPressRunnable after the system
 * long-press timeout. A move past touchSlop before the timer fires removes it, and ACTION_UP or
 * ACTION_CANCEL removes it too. The public flags are shared between onTouch and the runnable, so
 * each gesture has to start with ACTION_DOWN for the state to be correct.
 */
package com.dravator.basic.core.widget.shortvideogesture;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.core.widget.media.XYShortVideoPlayer;

/**
 * 类描述:核心手势处理器 <br>
 */

public class GestureController{

    public final XYShortVideoPlayer player;

    /**
     * Bound to the main looper, so longPressRunnable runs on the UI thread, which is where touch
     * events arrive.
     */
    public final Handler handler;

    // --- 手势识别参数 ---
    public final float longPressSwipeDistance;
    public final float touchSlop;

    // --- 手势状态标志 ---
    public boolean longPressPending = false;
    /**
     * isLongPressing holds from the moment the timer fires until the next up or cancel. touchMoved
     * records that the single move or swipe allowed in a gesture has already been reported.
     */
    public boolean isLongPressing = false;
    public boolean touchMoved = false;
    public float downX, downY;
    /**
     * Set on an up that had no long press and no move, and cleared again by the next ACTION_DOWN.
     */
    public boolean isTapped = false;


    public GestureController(XYShortVideoPlayer player) {
        this.player = player;
        this.handler = new Handler(Looper.getMainLooper());
        // dp2px scales by screen density; at density 3, 50 dp and 10 dp become 150 px and 30 px.
        this.longPressSwipeDistance = SizeUtils.dp2px(50.0F);
        this.touchSlop = SizeUtils.dp2px(10.0F);
    }


    // 长按计时器到期后进入长按状态
    public final Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            // This runs only if no move past the slop, up or cancel removed it first. From here
            // on, ACTION_MOVE is read as a swipe rather than a plain move.
            isLongPressing = true;
            longPressPending = false;
            player.onLongPressStart();
            Logger.debug("GestureController", "长按计时器触发: onLongPressStart()");
        }
    };

    /** Tells a tap, a long press (and its swipe up or down) and a plain move apart; the player hears each. */
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true for down keeps the rest of the gesture coming to this listener. Other
        // actions, such as a second pointer going down, return false.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                touchMoved = false;
                isTapped = false;
                isLongPressing = false;
                longPressPending = true;
                handler.postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout());
                // Every gesture starts by passing true to the player's disallow-intercept
                // callback.
                player.onRequestParentDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Offsets are measured from the down point, not from the previous event, so slow
                // drift adds up until it crosses a threshold.
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (isLongPressing) {
                    // One swipe per long press: the first crossing of the distance decides.
                    if (!touchMoved && Math.abs(dy) > longPressSwipeDistance) {
                        touchMoved = true;
                        if (dy > 0) {
                            player.onLongPressSwipeDown();
                        } else {
                            player.onLongPressSwipeUp();
                        }
                    }
                } else if (!touchMoved && Math.hypot(dx, dy) > touchSlop) {
                    // Example with touchSlop at 30 px: dx 20 and dy 25 give a hypot of about 32,
                    // so this counts as a move and the pending long press is dropped. Because
                    // touchMoved then stays true, later moves in the gesture report nothing more.
                    touchMoved = true;
                    longPressPending = false;
                    handler.removeCallbacks(longPressRunnable);
                    player.onNonLongPressMove(v);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(longPressRunnable);
                longPressPending = false;
                // Only a real up can count as a tap; a cancel never does.
                if (event.getActionMasked() == MotionEvent.ACTION_UP && !isLongPressing && !touchMoved) {
                    isTapped = true;
                    player.onTap();
                }
                // Receives whether the gesture had become a long press, read before the flag is
                // cleared on the next line.
                player.onActionUpOrCancel(isLongPressing);
                isLongPressing = false;
                return true;
            default:
                return false;
        }
    }

    /**
     * 交互事件监听器
     */
    public interface GestureListener {
        void onLongPressStart();// 长按开始
        void onLongPressSwipeUp();// 长按上滑
        void onLongPressSwipeDown();// 长按下滑
        void onNonLongPressMove(View bottomSheet);// 未长按时移动
        void onActionUpOrCancel(boolean isCancel);// 触摸结束
        void onTap();// 点击
        void onRequestParentDisallowInterceptTouchEvent(boolean disallow);// 请求父视图禁止拦截触摸事件
    }

}
