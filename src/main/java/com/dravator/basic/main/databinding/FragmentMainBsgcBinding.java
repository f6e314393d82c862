/*
 * Binds the fragment_main_bsgc layout, a LinearLayout root holding an image and a ViewPager, into
 * final fields. Every inflate path ends in bind, which looks up both children by id. bind returns
 * a binding only when both exist and otherwise throws, naming the missing id.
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
import com.dravator.basic.main.R;

/** Views of fragment_main_bsgc. */
public final class FragmentMainBsgcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBaoshan;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private so that construction goes through bind and its null checks.
   */
  private FragmentMainBsgcBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBaoshan, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivBaoshan = ivBaoshan;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBsgcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBsgcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching happens below when requested, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.fragment_main_bsgc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBsgcBinding bind(@NonNull View rootView) {
    // Outlives the labeled block so the failure branch can report which lookup failed.
    int id;
    // iv_baoshan is checked first, so if both views are missing the error names iv_baoshan.
    missingId: {
      id = R.id.iv_baoshan;
      ImageView ivBaoshan = ViewBindings.findChildViewById(rootView, id);
      if (ivBaoshan == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentMainBsgcBinding((LinearLayout) rootView, ivBaoshan, viewPager);
    }
    // Builds the error text from the resource name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
