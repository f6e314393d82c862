/*
 * Gives typed, non-null references to the views of the live detail screen layout so callers need
 * no findViewById or casts. Either inflate overload inflates the layout resource and hands its
 * root to bind. bind looks up every required child by ID in a fixed order and builds the holder
 * only if all are found, otherwise it throws. Every view field is final and set once in the
 * private constructor, and getRoot returns the same root view that bind received.
 */
package com.dravator.basic.rft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.rft.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityRftLiveDetailPzhBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; bind casts the root it receives to
   * RelativeLayout, so the layout's root element must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout emptyView;

  @NonNull
  public final ImageView ivAllChannel;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVideoShare;

  @NonNull
  public final LinearLayout llChannelContainer;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RecyclerView recyclerViewLiveList;

  @NonNull
  public final SmartRefreshLayout refreshLayoutLiveList;

  @NonNull
  public final TextView rftTitle;

  @NonNull
  public final RelativeLayout rlMagic;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final TextView tvActivity;

  @NonNull
  public final ConstraintLayout videoContainer;

  @NonNull
  public final XYVideoPlayer videoView;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling this.
   */
  private ActivityRftLiveDetailPzhBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyLayout emptyView, @NonNull ImageView ivAllChannel, @NonNull ImageView ivBack,
      @NonNull ImageView ivVideoShare, @NonNull LinearLayout llChannelContainer,
      @NonNull MagicIndicator magicIndicator, @NonNull RecyclerView recyclerViewLiveList,
      @NonNull SmartRefreshLayout refreshLayoutLiveList, @NonNull TextView rftTitle,
      @NonNull RelativeLayout rlMagic, @NonNull RelativeLayout rlTitleBar,
      @NonNull TextView tvActivity, @NonNull ConstraintLayout videoContainer,
      @NonNull XYVideoPlayer videoView, @NonNull View viewLine, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivAllChannel = ivAllChannel;
    this.ivBack = ivBack;
    this.ivVideoShare = ivVideoShare;
    this.llChannelContainer = llChannelContainer;
    this.magicIndicator = magicIndicator;
    this.recyclerViewLiveList = recyclerViewLiveList;
    this.refreshLayoutLiveList = refreshLayoutLiveList;
    this.rftTitle = rftTitle;
    this.rlMagic = rlMagic;
    this.rlTitleBar = rlTitleBar;
    this.tvActivity = tvActivity;
    this.videoContainer = videoContainer;
    this.videoView = videoView;
    this.viewLine = viewLine;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same root view passed to bind. Callers typically pass it to setContentView or
   * return it from a fragment's onCreateView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRftLiveDetailPzhBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's layout parameters from the XML are not
    // resolved against any container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRftLiveDetailPzhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is wanted, because LayoutInflater
    // returns the parent rather than the new root when it attaches; the parent is still passed so
    // it can supply layout parameters.
    View root = inflater.inflate(R.layout.activity_rft_live_detail_pzh, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRftLiveDetailPzhBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below; only a run where
    // every view is found reaches the return inside it.
    missingId: {
      id = R.id.empty_view;
      // The lookup returns null when no view under rootView has this ID; it stops at the first
      // missing view, so later views are never searched.
      EmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_all_channel;
      ImageView ivAllChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivAllChannel == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_video_share;
      ImageView ivVideoShare = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoShare == null) {
        break missingId;
      }

      id = R.id.ll_channel_container;
      LinearLayout llChannelContainer = ViewBindings.findChildViewById(rootView, id);
      if (llChannelContainer == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.recycler_view_live_list;
      RecyclerView recyclerViewLiveList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLiveList == null) {
        break missingId;
      }

      id = R.id.refresh_layout_live_list;
      SmartRefreshLayout refreshLayoutLiveList = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutLiveList == null) {
        break missingId;
      }

      id = R.id.rft_title;
      TextView rftTitle = ViewBindings.findChildViewById(rootView, id);
      if (rftTitle == null) {
        break missingId;
      }

      id = R.id.rl_magic;
      RelativeLayout rlMagic = ViewBindings.findChildViewById(rootView, id);
      if (rlMagic == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_activity;
      TextView tvActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvActivity == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      ConstraintLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.video_view;
      XYVideoPlayer videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // Last of the lookups. The order only affects which missing ID gets reported first, not the
      // resulting holder.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. A root that is not a RelativeLayout fails here
      // with ClassCastException instead of the missing-view error.
      return new ActivityRftLiveDetailPzhBinding((RelativeLayout) rootView, emptyView, ivAllChannel,
          ivBack, ivVideoShare, llChannelContainer, magicIndicator, recyclerViewLiveList,
          refreshLayoutLiveList, rftTitle, rlMagic, rlTitleBar, tvActivity, videoContainer,
          videoView, viewLine, viewPager);
    }
    // Turns the integer ID into its full resource name, such as package:id/view_pager, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as NullPointerException, so callers see an immediate crash rather
    // than a holder with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
