/*
 * Binds the switch video detail layout: a FrameLayout root with one SwitchVideo child exposed as a
 * field. Inflating with or without a parent always goes through bind. bind finds the child by id
 * and builds the binding only when it exists.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.media.SwitchVideo;

public final class ActivitySwitchVideoDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwitchVideo switchVideo;

  private ActivitySwitchVideoDetailBinding(@NonNull FrameLayout rootView,
      @NonNull SwitchVideo switchVideo) {
    this.rootView = rootView;
    this.switchVideo = switchVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwitchVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated without a container to supply its layout params, and it
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwitchVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_switch_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwitchVideoDetailBinding bind(@NonNull View rootView) {
    // The search covers the root's descendants. A missing switch_video id throws below with the
    // layout's name, and a root that is not a FrameLayout fails at the cast.
    SwitchVideo switchVideo = ViewBindings.findChildViewById(rootView, R.id.switch_video);
    if (switchVideo == null) {
      throw new NullPointerException("Missing required view in activity_switch_video_detail");
    }
    return new ActivitySwitchVideoDetailBinding((FrameLayout) rootView, switchVideo);
  }
}
