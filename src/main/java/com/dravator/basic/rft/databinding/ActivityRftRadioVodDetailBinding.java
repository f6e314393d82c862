/*
 * Maps the radio VOD detail layout, which has a title bar, tabs, a share icon and a ViewPager2, to
 * typed fields. inflate builds the tree and hands it to bind. bind resolves each child by id in
 * order and throws, naming the first one not found, if any is missing. The root must be a
 * RelativeLayout.
 */
package com.dravator.basic.rft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.dravator.basic.rft.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of activity_rft_radio_vod_detail.
 */
public final class ActivityRftRadioVodDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TabLayout tlTabs;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Reached only from bind once all five lookups are non-null.
   */
  private ActivityRftRadioVodDetailBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llTitleBar, @NonNull ImageView ivBack, @NonNull TabLayout tlTabs, @NonNull ImageView ivShare, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.llTitleBar = llTitleBar;
    this.ivBack = ivBack;
    this.tlTabs = tlTabs;
    this.ivShare = ivShare;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRftRadioVodDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRftRadioVodDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens afterwards and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_rft_radio_vod_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRftRadioVodDetailBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so a break leaves it on the missing view's id.
    int id;
    missingId: {
      id = R.id.ll_title_bar;
      LinearLayout llTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // tl_tabs is checked before the pager, so when both are missing the error names tl_tabs.
      id = R.id.tl_tabs;
      TabLayout tlTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlTabs == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root of any other type than RelativeLayout raises ClassCastException here.
      return new ActivityRftRadioVodDetailBinding((RelativeLayout) rootView, llTitleBar, ivBack, tlTabs, ivShare, viewPager);
    }
    // The numeric id becomes a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
