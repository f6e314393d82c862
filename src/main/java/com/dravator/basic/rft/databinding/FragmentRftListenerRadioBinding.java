/*
 * Maps the fragment_rft_listener_radio layout, an XYRadioPlayer above tabs and a ViewPager2, to
 * typed fields. Only the three-argument inflate exists, so callers always pass a parent choice and
 * an attach flag. bind resolves the three views by id in order and throws, naming the first one
 * absent.
 */
package com.dravator.basic.rft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.dravator.basic.core.widget.media.XYRadioPlayer;
import com.dravator.basic.rft.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of fragment_rft_listener_radio.
 */
public final class FragmentRftListenerRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XYRadioPlayer radioPlayer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Reachable only through bind once all three views have been found.
   */
  private FragmentRftListenerRadioBinding(@NonNull LinearLayout rootView, @NonNull XYRadioPlayer radioPlayer,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.radioPlayer = radioPlayer;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRftListenerRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The manual addView needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_rft_listener_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRftListenerRadioBinding bind(@NonNull View rootView) {
    // After a break, id still holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.radio_player;
      XYRadioPlayer radioPlayer = ViewBindings.findChildViewById(rootView, id);
      if (radioPlayer == null) {
        break missingId;
      }
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // Throws ClassCastException unless the root is a LinearLayout.
      return new FragmentRftListenerRadioBinding((LinearLayout) rootView, radioPlayer, tabLayout, viewPager);
    }
    // Builds the message from the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
