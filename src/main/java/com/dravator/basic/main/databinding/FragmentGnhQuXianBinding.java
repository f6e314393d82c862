/*
 * Holds typed references to the ten views of the fragment_gnh_qu_xian layout, whose root is a
 * FrameLayout, so callers reach them without repeated lookups. Both inflate overloads build the
 * view tree and pass its root to bind, and bind can also be called directly on a root that is
 * already inflated. bind looks up each child by id and builds an instance only when every lookup
 * succeeds. All fields are final and set once in the private constructor, so a binding keeps
 * pointing at the tree it was built from.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.main.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/** Views of fragment_gnh_qu_xian. */
public final class FragmentGnhQuXianBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires; this
   * is the view to place on screen, while the public fields are its descendants.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View viewTopBg;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final TextView tvWeatherLocation;

  @NonNull
  public final MagicIndicator magicIndicatorContent;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final EmptyLayout emptyView;

  /**
   * Private so that instances come only from bind, after it has checked that no argument is null.
   */
  private FragmentGnhQuXianBinding(@NonNull FrameLayout rootView, @NonNull View viewTopBg, @NonNull ConstraintLayout clContainer, @NonNull TextView tvLocation, @NonNull TextView tvSearch, @NonNull ImageView ivWeather, @NonNull TextView tvWeather, @NonNull TextView tvWeatherLocation, @NonNull MagicIndicator magicIndicatorContent, @NonNull ViewPager viewPager, @NonNull EmptyLayout emptyView) {
    this.rootView = rootView;
    this.viewTopBg = viewTopBg;
    this.clContainer = clContainer;
    this.tvLocation = tvLocation;
    this.tvSearch = tvSearch;
    this.ivWeather = ivWeather;
    this.tvWeather = tvWeather;
    this.tvWeatherLocation = tvWeatherLocation;
    this.magicIndicatorContent = magicIndicatorContent;
    this.viewPager = viewPager;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGnhQuXianBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters from the XML are not applied, and the view
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGnhQuXianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are resolved against it, but attaching
    // is deferred (false) and done by addView below. When attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_gnh_qu_xian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGnhQuXianBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Lookups run in a fixed order and the first missing view ends the block. For example, if
    // view_top_bg and cl_container are found but tv_location is not, id is R.id.tv_location when
    // control leaves the block.
    missingId: {
      id = R.id.view_top_bg;
      View viewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBg == null) {
        break missingId;
      }

      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.iv_weather;
      ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.tv_weather_location;
      TextView tvWeatherLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherLocation == null) {
        break missingId;
      }

      id = R.id.magic_indicator_content;
      MagicIndicator magicIndicatorContent = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorContent == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if the
      // root passed to bind is not a FrameLayout.
      return new FragmentGnhQuXianBinding((FrameLayout) rootView, viewTopBg, clContainer, tvLocation, tvSearch, ivWeather, tvWeather, tvWeatherLocation, magicIndicatorContent, viewPager, emptyView);
    }
    // getResourceName returns a "package:type/entry" string, so in the example above the message
    // ends in "id/tv_location".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
