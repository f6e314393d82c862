/*
 * Maps the fragment_rft_ayw layout to typed fields, including a channel RecyclerView, an
 * XYTVPlayer, and texts for channel and program. Both inflate overloads end in bind. bind checks
 * each required id in a fixed order and either builds the binding or throws, naming the first id
 * not found. The root view must be a LinearLayout.
 */
package com.dravator.basic.rft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravator.basic.core.widget.media.XYTVPlayer;
import com.dravator.basic.rft.R;

/**
 * Views of fragment_rft_ayw.
 */
public final class FragmentRftAywBinding implements ViewBinding {
  /**
   * Returned by getRoot and never replaced.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView channelRecyclerview;

  @NonNull
  public final ImageView ivBack;

  /**
   * A custom player view, so the layout must declare this exact type under tv_player.
   */
  @NonNull
  public final XYTVPlayer tvPlayer;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final TextView tvLiveProgram;

  @NonNull
  public final TextView tvProgram;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final FrameLayout flProgram;

  /**
   * Private, so bind is the only way to get an instance, and by then every view has been found.
   */
  private FragmentRftAywBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView channelRecyclerview, @NonNull ImageView ivBack, @NonNull XYTVPlayer tvPlayer, @NonNull TextView tvChannelName, @NonNull TextView tvLiveProgram, @NonNull TextView tvProgram, @NonNull ImageView ivShare, @NonNull ImageView ivMore, @NonNull FrameLayout flProgram) {
    this.rootView = rootView;
    this.channelRecyclerview = channelRecyclerview;
    this.ivBack = ivBack;
    this.tvPlayer = tvPlayer;
    this.tvChannelName = tvChannelName;
    this.tvLiveProgram = tvLiveProgram;
    this.tvProgram = tvProgram;
    this.ivShare = ivShare;
    this.ivMore = ivMore;
    this.flProgram = flProgram;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRftAywBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRftAywBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The view is added to parent afterwards only when asked,
    // and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rft_ayw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRftAywBinding bind(@NonNull View rootView) {
    // Holds the id being resolved, so after a break it still names the view that was not found.
    int id;
    missingId: {
      // The order of these checks decides which id is reported. If channel_recyclerview and
      // iv_back are both missing, only channel_recyclerview appears in the message.
      id = R.id.channel_recyclerview;
      RecyclerView channelRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (channelRecyclerview == null) {
        break missingId;
      }
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.tv_player;
      XYTVPlayer tvPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayer == null) {
        break missingId;
      }
      id = R.id.tv_channel_name;
      TextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }
      id = R.id.tv_live_program;
      TextView tvLiveProgram = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveProgram == null) {
        break missingId;
      }
      id = R.id.tv_program;
      TextView tvProgram = ViewBindings.findChildViewById(rootView, id);
      if (tvProgram == null) {
        break missingId;
      }
      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }
      id = R.id.fl_program;
      FrameLayout flProgram = ViewBindings.findChildViewById(rootView, id);
      if (flProgram == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException for any other root type.
      return new FragmentRftAywBinding((LinearLayout) rootView, channelRecyclerview, ivBack, tvPlayer, tvChannelName, tvLiveProgram, tvProgram, ivShare, ivMore, flProgram);
    }
    // The message carries the full resource name rather than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
