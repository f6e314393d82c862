/*
 * Maps the broadcast detail layout to typed fields. Both inflate overloads build the view tree and
 * pass it to bind. bind looks up each required child by id in a fixed order and either builds the
 * binding or throws, naming the first id it could not find. The root view must be a RelativeLayout
 * because bind casts it to one.
 */
package com.dravator.basic.rft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravator.basic.rft.R;

/**
 * Views of activity_rft_broadcast_detail.
 */
public final class ActivityRftBroadcastDetailBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBlurBg;

  @NonNull
  public final LinearLayout flTitleBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivVideoShare;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final FrameLayout flPlayer;

  @NonNull
  public final LinearLayout volumeView;

  @NonNull
  public final ProgressBar volumeProgressbar;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so every field is non-null.
   */
  private ActivityRftBroadcastDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBlurBg, @NonNull LinearLayout flTitleBar, @NonNull ImageView ivBack, @NonNull TextView tvTitle, @NonNull ImageView ivVideoShare, @NonNull ImageView ivImg, @NonNull TextView tvState, @NonNull FrameLayout flPlayer, @NonNull LinearLayout volumeView, @NonNull ProgressBar volumeProgressbar) {
    this.rootView = rootView;
    this.ivBlurBg = ivBlurBg;
    this.flTitleBar = flTitleBar;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.ivVideoShare = ivVideoShare;
    this.ivImg = ivImg;
    this.tvState = tvState;
    this.flPlayer = flPlayer;
    this.volumeView = volumeView;
    this.volumeProgressbar = volumeProgressbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRftBroadcastDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRftBroadcastDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes attach false, and the root is added by hand only when attachToParent
    // is true. The parent still supplies layout params. attachToParent set to true with a null
    // parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_rft_broadcast_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRftBroadcastDetailBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the missing
    // view. For example, if iv_back is absent, id equals R.id.iv_back when the block is left.
    int id;
    // Any break skips the remaining lookups and the constructor and lands on the throw below. The
    // block is exited only through that return or a break.
    missingId: {
      id = R.id.iv_blur_bg;
      ImageView ivBlurBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBlurBg == null) {
        break missingId;
      }

      id = R.id.fl_title_bar;
      LinearLayout flTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (flTitleBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_video_share;
      ImageView ivVideoShare = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoShare == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.fl_player;
      FrameLayout flPlayer = ViewBindings.findChildViewById(rootView, id);
      if (flPlayer == null) {
        break missingId;
      }

      id = R.id.volume_view;
      LinearLayout volumeView = ViewBindings.findChildViewById(rootView, id);
      if (volumeView == null) {
        break missingId;
      }

      id = R.id.volume_progressbar;
      ProgressBar volumeProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (volumeProgressbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityRftBroadcastDetailBinding((RelativeLayout) rootView, ivBlurBg, flTitleBar, ivBack, tvTitle, ivVideoShare, ivImg, tvState, flPlayer, volumeView, volumeProgressbar);
    }
    // Turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
