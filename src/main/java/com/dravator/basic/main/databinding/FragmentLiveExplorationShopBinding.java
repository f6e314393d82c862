/*
 * Wraps the fragment_live_exploration_shop layout, a FrameLayout root with five required
 * descendants, in a binding with final fields. inflate builds the tree and delegates to bind. bind
 * finds each descendant by id in a fixed order and stops at the first one missing. If all are
 * present it returns a new instance; otherwise it throws NullPointerException carrying that view's
 * resource name.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravator.basic.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Views of fragment_live_exploration_shop. */
public final class FragmentLiveExplorationShopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rlLive;

  @NonNull
  public final TextView tvSlideUpToView;

  @NonNull
  public final FrameLayout fcVideo;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View touchView;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private FragmentLiveExplorationShopBinding(@NonNull FrameLayout rootView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rlLive, @NonNull TextView tvSlideUpToView, @NonNull FrameLayout fcVideo, @NonNull View touchView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rlLive = rlLive;
    this.tvSlideUpToView = tvSlideUpToView;
    this.fcVideo = fcVideo;
    this.touchView = touchView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveExplorationShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveExplorationShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by the inflater. If attachToParent is true, it is added to parent
    // by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_live_exploration_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveExplorationShopBinding bind(@NonNull View rootView) {
    // Keeps the last id tried, which after a break is the id of the missing view.
    int id;
    // Each lookup that returns null breaks out at once. For example, if refresh_layout and rl_live
    // exist but tv_slide_up_to_view does not, no lookup is made for fc_video or touch_view.
    missingId: {
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_live;
      RecyclerView rlLive = ViewBindings.findChildViewById(rootView, id);
      if (rlLive == null) {
        break missingId;
      }

      id = R.id.tv_slide_up_to_view;
      TextView tvSlideUpToView = ViewBindings.findChildViewById(rootView, id);
      if (tvSlideUpToView == null) {
        break missingId;
      }

      id = R.id.fc_video;
      FrameLayout fcVideo = ViewBindings.findChildViewById(rootView, id);
      if (fcVideo == null) {
        break missingId;
      }

      id = R.id.touch_view;
      View touchView = ViewBindings.findChildViewById(rootView, id);
      if (touchView == null) {
        break missingId;
      }

      // Reached only when all five views exist. The cast requires the root to be a FrameLayout.
      return new FragmentLiveExplorationShopBinding((FrameLayout) rootView, refreshLayout, rlLive, tvSlideUpToView, fcVideo, touchView);
    }
    // With tv_slide_up_to_view missing, the message is "Missing required view with ID: " followed
    // by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
