/*
 * Gives typed access to activity_punch_the_clock: a tip TextView, a TabLayout and a ViewPager2
 * under a LinearLayout root. bind looks them up in that order and throws NullPointerException
 * naming the first missing id; inflate paths end in bind as well.
 */
package com.dravator.basic.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.dravator.basic.me.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of activity_punch_the_clock.
 */
public final class ActivityPunchTheClockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityPunchTheClockBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTip, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tvTip = tvTip;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPunchTheClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPunchTheClockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout's root; adding it to the parent is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_punch_the_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPunchTheClockBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the lookup that failed; a layout lacking tab_layout throws with
    // R.id.tab_layout even though tv_tip was found.
    missingId: {
      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // The result is assigned straight to TabLayout, so a view of another class under this id
      // throws ClassCastException instead of reaching the null check.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All three views are non-null here; the root must be a LinearLayout or the cast fails.
      return new ActivityPunchTheClockBinding((LinearLayout) rootView, tvTip, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
