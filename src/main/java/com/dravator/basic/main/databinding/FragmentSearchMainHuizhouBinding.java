/*
 * Binds the fragment_search_main_huizhou layout, a LinearLayout root with a MagicIndicator and a
 * ViewPager. The two inflate overloads build the tree and call bind, which can also be given a
 * root inflated elsewhere. bind looks up both children in order and returns a binding only when
 * both are found. Otherwise it throws NullPointerException naming the first missing id.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.dravator.basic.main.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/** Views of fragment_search_main_huizhou. */
public final class FragmentSearchMainHuizhouBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicatorSearch;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, after both lookups succeeded.
   */
  private FragmentSearchMainHuizhouBinding(@NonNull LinearLayout rootView, @NonNull MagicIndicator magicIndicatorSearch, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.magicIndicatorSearch = magicIndicatorSearch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchMainHuizhouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchMainHuizhouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true, the root is added to parent
    // explicitly, so a null parent there throws.
    View root = inflater.inflate(R.layout.fragment_search_main_huizhou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchMainHuizhouBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break it identifies the absent view.
    int id;
    // magic_indicator_search is looked up before view_pager. A layout missing only view_pager
    // fails on the second check, with id equal to R.id.view_pager.
    missingId: {
      id = R.id.magic_indicator_search;
      MagicIndicator magicIndicatorSearch = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorSearch == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentSearchMainHuizhouBinding((LinearLayout) rootView, magicIndicatorSearch, viewPager);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
