/*
 * Adds long-press speed control and config-driven display rules to a vertical short-video player.
 * GestureController listens on the overlay view and calls back into this class. A long press plays
 * at 2x, a downward swipe during the press toggles a 2x lock, and releasing settles the speed from
 * that lock. currentPlaybackSpeed caches the last speed applied, so setSpeed runs only on a real
 * change. onPrepared resets each new video to 1x and unlocked, and init must run before any
 * callback because every hint call touches speedHintTv.
 */
package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.shortvideogesture.GestureController;
import com.dravator.basic.dao.AppConfigHas;
import com.dravator.basic.dao.AppConfigBoolean;
import com.dravator.basic.dao.utils.SiteUtil;

public class XYShortVideoPlayer extends XYVerticalPlayer implements GestureController.GestureListener {
  private View gestureOverlay;
  private TextView speedHintTv;
  private Handler handler;
  private GestureController gestureController;
  private boolean is2xLocked = false;
  private boolean isDuringLongPress = false;
  private float currentPlaybackSpeed = 1.0f;

  public XYShortVideoPlayer(Context context) {

    super(context);
  }

  public XYShortVideoPlayer(Context context, AttributeSet attrs) {

    super(context, attrs);
  }

  public XYShortVideoPlayer(Context context, Boolean shrink) {

    super(context, shrink);
  }



  @Override
  public int getVideoSarDen() {
    // A present config key wins; otherwise the site variant decides. getVideoSarNum repeats this
    // same rule, so numerator and denominator are forced to 0 together or both left to the parent.
    final boolean isShortVideoPlayerForceVerticalVideo =
        AppConfigHas.hasAppConfig("isShortVideoPlayerForceVerticalVideo") ? AppConfigBoolean
            .getAppConfigBoolean("isShortVideoPlayerForceVerticalVideo") : SiteUtil.isSiteVariant58();
    return isShortVideoPlayerForceVerticalVideo ? 0 : super.getVideoSarDen();
  }

  @Override
  public int getVideoSarNum() {
    final boolean isShortVideoPlayerForceVerticalVideo =
        AppConfigHas.hasAppConfig("isShortVideoPlayerForceVerticalVideo") ? AppConfigBoolean
            .getAppConfigBoolean("isShortVideoPlayerForceVerticalVideo") : SiteUtil.isSiteVariant58();
    return isShortVideoPlayerForceVerticalVideo ? 0 : super.getVideoSarNum();
  }

  @Override
  public void init(Context context) {
    super.init(context);
    // The overlay and hint views are looked up on every construction, but the handler and
    // controller exist only when the feature is enabled; otherwise the overlay gets no touch
    // listener.
    gestureOverlay = findViewById(R.id.view_gesture_overlay);
    speedHintTv = findViewById(R.id.tv_gesture_overlay_tips);
    if (needGestureController()) {
      handler = new Handler(Looper.getMainLooper());
      gestureController = new GestureController(this);
      setGestureManager();
    }
    hideHint();
  }

  private void setGestureManager() {
    // The lambda returns the controller's result, so the controller decides whether the overlay
    // consumes each touch event.
    gestureOverlay.setOnTouchListener((v, event) -> gestureController.onTouch(v, event));
  }

  public boolean needGestureController() {
    if (AppConfigHas.hasAppConfig("isShortVideoSupportLongPressSpeedPlay")) {
      return AppConfigBoolean.getAppConfigBoolean("isShortVideoSupportLongPressSpeedPlay");
    } else {
      return TextUtils.equals("SITE_ID_PLACEHOLDER", "SITE_ID_PLACEHOLDER") || SiteUtil.isSiteVariant30() || SiteUtil.isSiteVariant55();
    }
  }

  // ================== GestureListener Implementation ==================
  @Override
  public void onLongPressStart() {
    // 长按开始：
    //
    // 未锁定（!is2xLocked）：显示"下滑松手锁定 2 倍速"，切换到 2.0x。
    // 已锁定（is2xLocked=true）：显示"下滑松手取消 2 倍速"，切换到 1.0x。
    // 若当前处于暂停状态则恢复播放。
    isDuringLongPress = true;
    // Example: unlocked press goes to 2x, swipe down locks, and release keeps 2x. The next press
    // while locked drops to 1x, swipe down unlocks, and release stays at 1x.
    if (!is2xLocked) {
      showHint("下滑松手锁定 2 倍速");
      setPlaybackSpeedInternal(2.0f);
    } else {
      showHint("下滑松手取消 2 倍速");
      setPlaybackSpeedInternal(1.0f);
    }
    // A long press on a paused video also resumes it, so the chosen speed is actually heard.
    if (mCurrentState == CURRENT_STATE_PAUSE) {
      onVideoResume();
    }
  }

  @Override
  public void onNonLongPressMove(View v) {
    // 普通滑动：仅在未锁定时恢复 1x，已锁定的 2x 保持不变。
    isDuringLongPress = false;
    hideHint();
    // A locked 2x outlives ordinary swipes; only an unlocked speed is reset.
    if (!is2xLocked) {
      setPlaybackSpeedInternal(1.0f);
    }
    // 允许父视图接管触点
    v.getParent().requestDisallowInterceptTouchEvent(false);
    Logger.debug("XYShortVideoPlayer", "onNonLongPressMove: 非长按移动");
  }

  @Override
  public void onLongPressSwipeUp() {
    // 上滑不执行"锁定 2 倍速"或其他长按操作
    Logger.debug("XYShortVideoPlayer", "onLongPressSwipeUp: 不执行锁定2x操作");
  }

  @Override
  public void onLongPressSwipeDown() {
    // 交互逻辑：
    //   未锁定(is2xLocked=false) 收到 onLongPressSwipeDown → 锁定 2 倍速
    //   已锁定(is2xLocked=true)  收到 onLongPressSwipeDown → 解锁 → 1 倍速
    if (!is2xLocked) {
      // Locking does not change speed here because the press already set 2x; onActionUpOrCancel
      // applies the final speed on release.
      is2xLocked = true;
      showHint("松手锁定 2 倍速");
      com.dravator.basic.common.utils.Logger.debug("XYShortVideoPlayer", "已锁定2.0x倍速");
    } else {
      is2xLocked = false;
      Logger.debug("XYShortVideoPlayer", "已恢复1.0x倍速");
      setPlaybackSpeedInternal(1.0f);
      showHint("松手取消 2 倍速");
    }
  }

  @Override
  public void onRequestParentDisallowInterceptTouchEvent(boolean disallow) {
    getParent().requestDisallowInterceptTouchEvent(disallow);
  }

  @Override
  public void onTap() {
    // 点击操作：由手势识别确认真正点击
    // onTap() 仅在 GestureController 中 ACTION_UP/CANCEL 且非长按/移动时触发
    Logger.debug("XYShortVideoPlayer", "onTap: 触发点击事件");
    clickStartIcon();
    hideHint();
  }

  @Override
  public void onActionUpOrCancel(boolean wasLongPressTriggered) {
    isDuringLongPress = false;
    hideHint();
    if (wasLongPressTriggered) {
      // 长按操作结束，根据当前 2x 倍速锁定状态决定最终播放速度
      if (!is2xLocked) {
        setPlaybackSpeedInternal(1.0f);
        Logger.debug("XYShortVideoPlayer", "长按松手且未锁定，恢复1x");
      } else {
        setPlaybackSpeedInternal(2.0f);
        Logger.debug("XYShortVideoPlayer", "长按松手且已锁定，保持2x");
      }
    } else {
      // 未触发长按的手势结束：由 GestureController 在 ACTION_UP/CANCEL 结尾触发，此处仅记录，不改变倍速
      Logger.debug("XYShortVideoPlayer", "非长按手势结束（非点击，如父视图接管后触发的ACTION_UP）");
    }
  }


  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // 先判断 needGestureController()，再安全访问 gestureController/handler。
    if (needGestureController() && handler != null && gestureController != null) {
      handler.removeCallbacksAndMessages(null);
    }
  }


  @Override
  public void onPrepared() {
    super.onPrepared();
    // 视频准备完成，统一回到 1x 作为基线（需走 setPlaybackSpeedInternal 以跳过重复写）。
    setPlaybackSpeedInternal(1.0f);
    // The lock is cleared so a lock from a previous video does not carry over.
    is2xLocked = false;
    hideHint();
  }

 private void setPlaybackSpeedInternal(float speed) {
    // The comparison is exact float equality. Because the cache starts at 1.0f, a 1.0f request
    // before any other speed is a no-op.
    if (currentPlaybackSpeed != speed) {
      setSpeed(speed);
      currentPlaybackSpeed = speed;
      Logger.debug("XYShortVideoPlayer", "Set playback speed to: " + speed);
    }
  }

  private void showHint(String message) {
    speedHintTv.setText(message);
    speedHintTv.setVisibility(VISIBLE);
    Logger.debug("XYShortVideoPlayer", "显示提示: " + message);
   }

  private void hideHint() {
    speedHintTv.setVisibility(GONE);
    Logger.debug("XYShortVideoPlayer", "隐藏提示");
  }

  @Override
  public void setStateAndUi(int state) {
    super.setStateAndUi(state);
    final boolean isPlayingHideTitle =
        AppConfigHas.hasAppConfig("isPlayingHideTitle") ? AppConfigBoolean.getAppConfigBoolean("isPlayingHideTitle")
            : SiteUtil.isSiteVariant32();
    // When the flag is off, the title visibility set by the parent's state handling is left
    // unchanged.
    if (isPlayingHideTitle) {
      // 播放时隐藏标题
      if (state == CURRENT_STATE_PLAYING) {
        getTvTitle().setVisibility(GONE);
        getTvExpandCollapse().setVisibility(GONE);
      } else {
        getTvTitle().setVisibility(VISIBLE);
        getTvExpandCollapse().setVisibility(VISIBLE);
      }
    }
  }
}
