/*
 * Binds the activity_channel_innermodule46 layout to five typed fields plus its LinearLayout root.
 * inflate parses the layout, and bind looks the views up in a fixed order: empty, iv_avatar,
 * iv_back, magic_indicator, vp_content. It returns the holder only when all five exist. A missing
 * view stops the lookups at that point and raises a NullPointerException carrying its resource
 * name.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.dravator.basic.main.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/** Views of activity_channel_innermodule46. */
public final class ActivityChannelInnermodule46Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout empty;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  /**
   * Indicator view from the MagicIndicator library. This class only finds it and does not connect
   * it to vpContent.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager vpContent;

  private ActivityChannelInnermodule46Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout empty, @NonNull ImageView ivAvatar, @NonNull ImageView ivBack, @NonNull MagicIndicator magicIndicator, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.empty = empty;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.magicIndicator = magicIndicator;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChannelInnermodule46Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChannelInnermodule46Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_channel_innermodule46, parent, false);
    // parent is dereferenced only in this branch, so it may be null whenever attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChannelInnermodule46Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null breaks out, and id then still holds that view's
    // id for the message.
    missingId: {
      id = R.id.empty;
      FrameLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityChannelInnermodule46Binding((LinearLayout) rootView, empty, ivAvatar, ivBack, magicIndicator, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
