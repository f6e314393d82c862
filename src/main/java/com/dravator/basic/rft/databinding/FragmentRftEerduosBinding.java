/*
 * Maps the fragment_rft_eerduos layout to typed fields: a channel list, an XYTVPlayer, name and
 * program texts, share and more icons, and a program list. inflate passes the new tree to bind.
 * bind finds every required child by id in order and throws on the first one missing. The root
 * must be a LinearLayout.
 */
package com.dravator.basic.rft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Views of fragment_rft_eerduos.
 */
public final class FragmentRftEerduosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This channel list is distinct from programRecyclerview, and the two are found by different
   * ids.
   */
  @NonNull
  public final RecyclerView channelRecyclerview;

  @NonNull
  public final XYTVPlayer tvPlayer;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final TextView tvLiveProgram;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RecyclerView programRecyclerview;

  /**
   * Called only from bind, after each of the seven lookups has returned a view.
   */
  private FragmentRftEerduosBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView channelRecyclerview,
      @NonNull XYTVPlayer tvPlayer, @NonNull TextView tvChannelName, @NonNull TextView tvLiveProgram,
      @NonNull ImageView ivShare, @NonNull ImageView ivMore, @NonNull RecyclerView programRecyclerview) {
    this.rootView = rootView;
    this.channelRecyclerview = channelRecyclerview;
    this.tvPlayer = tvPlayer;
    this.tvChannelName = tvChannelName;
    this.tvLiveProgram = tvLiveProgram;
    this.ivShare = ivShare;
    this.ivMore = ivMore;
    this.programRecyclerview = programRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRftEerduosBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRftEerduosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. addView runs only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rft_eerduos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRftEerduosBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so that the throw below can report it.
    int id;
    missingId: {
      // The check order fixes which missing id is reported first, starting with
      // channel_recyclerview.
      id = R.id.channel_recyclerview;
      RecyclerView channelRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (channelRecyclerview == null) {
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
      id = R.id.program_recyclerview;
      RecyclerView programRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (programRecyclerview == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout root has another type.
      return new FragmentRftEerduosBinding((LinearLayout) rootView, channelRecyclerview, tvPlayer, tvChannelName,
          tvLiveProgram, ivShare, ivMore, programRecyclerview);
    }
    // Resolves the int id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
