/*
 * Runs a TV-style variant of the video player with its own layout, no fullscreen button and the
 * unmodified origin URL. Its voice icon toggles the mute flag held by the shared XYVideoManager
 * instance.
 */
package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dravator.basic.core.R;

public class XYTVPlayer extends XYVideoPlayer {
  public XYTVPlayer(Context context) {
    super(context);
  }

  public XYTVPlayer(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public XYTVPlayer(Context context, Boolean shrink) {
    super(context, shrink);
  }

  @Override
  public int getLayoutId() {
    return R.layout.layout_tv_player;
  }

  @Override
  public void hideFullUi() {
    fullscreen.setVisibility(GONE);
  }

  @Override
  public String getPlayUrl() {
    return mOriginUrl;
  }

  @Override
  public void init(Context context) {
    super.init(context);
    getVoiceIcon().setOnClickListener(view -> {
      changMuteState(getVoiceIcon());
    });
  }
  @Override
  public void changMuteState(ImageView voiceIcon) {
    // The mute flag lives in the manager, so the icon shows the new state: when currently muted,
    // it switches to the voice icon and unmutes.
    if (XYVideoManager.instance().isNeedMute()) {
      voiceIcon.setImageResource(R.mipmap.ic_voice_white);
      XYVideoManager.instance().setNeedMute(false);
    } else {
      voiceIcon.setImageResource(R.mipmap.ic_mute_white);
      XYVideoManager.instance().setNeedMute(true);
    }
  }

}
