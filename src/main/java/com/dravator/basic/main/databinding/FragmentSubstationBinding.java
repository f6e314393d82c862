/*
 * Binds the fragment_substation layout, a LinearLayout root with six required descendants,
 * including a SlidingTabLayout, a ViewPager and an EmptyLayout. Each inflate overload creates the
 * view tree and then calls bind, which can also bind a root inflated elsewhere. bind finds the
 * children by id in declaration order and returns a binding only when every one is present.
 * Otherwise it throws NullPointerException naming the first missing id.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.main.R;
import com.flyco.tablayout.SlidingTabLayout;

/** Views of fragment_substation. */
public final class FragmentSubstationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivMainColumnBg;

  /**
   * A SlidingTabLayout from the flyco tablayout library, looked up by the id sliding_tab.
   */
  @NonNull
  public final SlidingTabLayout slidingTab;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final EmptyLayout emptyLayout;

  /**
   * Private so that callers go through bind, which guarantees that none of the six views is null.
   */
  private FragmentSubstationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivSearch, @NonNull ImageView ivMainColumnBg, @NonNull SlidingTabLayout slidingTab, @NonNull ViewPager viewPager, @NonNull EmptyLayout emptyLayout) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.ivMainColumnBg = ivMainColumnBg;
    this.slidingTab = slidingTab;
    this.viewPager = viewPager;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubstationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubstationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters. When attachToParent is true, the
    // explicit addView below requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_substation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubstationBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the absent view.
    int id;
    // Lookups go iv_back, iv_search, iv_main_column_bg, sliding_tab, view_pager, empty_layout. For
    // example, a layout without sliding_tab makes id equal R.id.sliding_tab, and the last two are
    // not searched.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_main_column_bg;
      ImageView ivMainColumnBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMainColumnBg == null) {
        break missingId;
      }

      id = R.id.sliding_tab;
      SlidingTabLayout slidingTab = ViewBindings.findChildViewById(rootView, id);
      if (slidingTab == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      EmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      // Reached only when all six were found. The cast throws ClassCastException unless the root
      // is a LinearLayout.
      return new FragmentSubstationBinding((LinearLayout) rootView, ivBack, ivSearch, ivMainColumnBg, slidingTab, viewPager, emptyLayout);
    }
    // Converts the failing id to its resource name, such as "package:id/sliding_tab", for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
