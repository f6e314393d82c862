/*
 * Wraps the fragment_search_url layout, a FrameLayout root with five required descendants, in a
 * binding with final fields. inflate builds the tree and delegates to bind. bind resolves each
 * descendant by id in a fixed order and returns a binding only when all are present. Otherwise it
 * throws with the first missing id's resource name.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravator.basic.main.R;

/** Views of fragment_search_url. */
public final class FragmentSearchUrlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * Its id is written as flUrlContainer in camelCase, unlike cl_container, and the field name is
   * the same.
   */
  @NonNull
  public final FrameLayout flUrlContainer;

  @NonNull
  public final RecyclerView rvNewsList;

  @NonNull
  public final TextView tvMore;

  /**
   * A second FrameLayout, looked up last, under the id flUrlContainer2.
   */
  @NonNull
  public final FrameLayout flUrlContainer2;

  /**
   * Private; bind supplies views it has already confirmed are non-null.
   */
  private FragmentSearchUrlBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clContainer, @NonNull FrameLayout flUrlContainer, @NonNull RecyclerView rvNewsList, @NonNull TextView tvMore, @NonNull FrameLayout flUrlContainer2) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.flUrlContainer = flUrlContainer;
    this.rvNewsList = rvNewsList;
    this.tvMore = tvMore;
    this.flUrlContainer2 = flUrlContainer2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters to the inflater. A requested attach is done by
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchUrlBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, which is the missing one if the block is left early.
    int id;
    // The order is cl_container, flUrlContainer, rvNewsList, tvMore, flUrlContainer2. For example,
    // if rvNewsList is absent, the error names rvNewsList and tvMore is never searched for.
    missingId: {
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.flUrlContainer;
      FrameLayout flUrlContainer = ViewBindings.findChildViewById(rootView, id);
      if (flUrlContainer == null) {
        break missingId;
      }

      id = R.id.rvNewsList;
      RecyclerView rvNewsList = ViewBindings.findChildViewById(rootView, id);
      if (rvNewsList == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.flUrlContainer2;
      FrameLayout flUrlContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (flUrlContainer2 == null) {
        break missingId;
      }

      // Reached only when all five views exist. The root must be a FrameLayout for the cast to
      // succeed.
      return new FragmentSearchUrlBinding((FrameLayout) rootView, clContainer, flUrlContainer, rvNewsList, tvMore, flUrlContainer2);
    }
    // getResourceName turns the int id into "package:id/name", which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
