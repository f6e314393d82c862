/*
 * Typed references to the views of fragment_base_title_v under a LinearLayout root: the title bar,
 * the gradient divider, two FrameLayouts and an EmptyLayout. inflate builds the tree and passes
 * its root to bind. bind resolves the five children by id in order and throws on the first missing
 * one, so a constructed binding never has a null view.
 */
package com.dravator.xinhuasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.widget.titlebar.TitleBar;

/**
 * Views of fragment_base_title_v: title bar, divider, and the content area with its empty layout.
 */
public final class FragmentBaseTitleVBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TitleBar navTitleBar;
  @NonNull
  public final View viewGradientDivider;
  @NonNull
  public final FrameLayout viewContent;
  @NonNull
  public final FrameLayout layContent;
  @NonNull
  public final EmptyLayout errorEmptyLayout;
  private FragmentBaseTitleVBinding(@NonNull LinearLayout rootView, @NonNull TitleBar navTitleBar, @NonNull View viewGradientDivider, @NonNull FrameLayout viewContent, @NonNull FrameLayout layContent, @NonNull EmptyLayout errorEmptyLayout) {
    this.rootView = rootView;
    this.navTitleBar = navTitleBar;
    this.viewGradientDivider = viewGradientDivider;
    this.viewContent = viewContent;
    this.layContent = layContent;
    this.errorEmptyLayout = errorEmptyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseTitleVBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's layout_* attributes are not applied from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseTitleVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so inflate returns it rather than the parent. It is added to
    // parent only when attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_base_title_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseTitleVBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before each lookup, a break leaves it naming the view that was not
    // found.
    missingId: {
      // Views are checked in field order, and only the first absent one is reported.
      id = R.id.navTitleBar;
      TitleBar navTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (navTitleBar == null) {
        break missingId;
      }

      id = R.id.viewGradientDivider;
      View viewGradientDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewGradientDivider == null) {
        break missingId;
      }

      id = R.id.viewContent;
      FrameLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.layContent;
      FrameLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.errorEmptyLayout;
      EmptyLayout errorEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorEmptyLayout == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root has
      // another type.
      return new FragmentBaseTitleVBinding((LinearLayout) rootView, navTitleBar, viewGradientDivider, viewContent, layContent, errorEmptyLayout);
    }
    // The resource name, not the bare integer, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
