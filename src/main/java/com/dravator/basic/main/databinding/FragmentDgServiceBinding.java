/*
 * Gives typed fields for the six required views of fragment_dg_service: a nested RelativeLayout
 * container, three TextViews (search, edit service, back home), a RecyclerView and an EmptyLayout.
 * inflate turns the layout into views and hands the root to bind. bind resolves the ids in that
 * field order and builds the holder only when all six exist; otherwise it throws with the name of
 * the first absent id.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.main.R;

/** Views of fragment_dg_service. */
public final class FragmentDgServiceBinding implements ViewBinding {
  /**
   * The outer RelativeLayout that getRoot returns, which is a different view from rlContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found among the root's descendants by rl_container, so it is a separate view nested inside
   * rootView, not the root itself.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvEditService;

  @NonNull
  public final TextView tvBackHome;

  @NonNull
  public final RecyclerView rvHomeService;

  @NonNull
  public final EmptyLayout emptyView;

  private FragmentDgServiceBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlContainer, @NonNull TextView tvSearch, @NonNull TextView tvEditService, @NonNull TextView tvBackHome, @NonNull RecyclerView rvHomeService, @NonNull EmptyLayout emptyView) {
    this.rootView = rootView;
    this.rlContainer = rlContainer;
    this.tvSearch = tvSearch;
    this.tvEditService = tvEditService;
    this.tvBackHome = tvBackHome;
    this.rvHomeService = rvHomeService;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDgServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a standalone view tree with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDgServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches by hand afterwards, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_dg_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDgServiceBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and lands on the error path with id still
    // set to the view that was not found. For example, a layout without tv_back_home fails there,
    // after three successful lookups.
    missingId: {
      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_edit_service;
      TextView tvEditService = ViewBindings.findChildViewById(rootView, id);
      if (tvEditService == null) {
        break missingId;
      }

      id = R.id.tv_back_home;
      TextView tvBackHome = ViewBindings.findChildViewById(rootView, id);
      if (tvBackHome == null) {
        break missingId;
      }

      id = R.id.rv_home_service;
      RecyclerView rvHomeService = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeService == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a layout with another root type throws
      // ClassCastException here.
      return new FragmentDgServiceBinding((RelativeLayout) rootView, rlContainer, tvSearch, tvEditService, tvBackHome, rvHomeService, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
