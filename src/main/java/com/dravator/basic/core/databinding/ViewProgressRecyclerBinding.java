/*
 * Binds the view_progress_recycler layout, whose root view is itself a RecyclerView, so root and
 * progressRecyclerView always refer to the same object. Both inflate overloads inflate the layout
 * without attaching it, add it to the parent only when asked, and then pass the view to bind. bind
 * rejects null and casts the root.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravator.basic.core.R;

public final class ViewProgressRecyclerBinding implements ViewBinding {
  @NonNull
  public final RecyclerView root;

  @NonNull
  public final RecyclerView progressRecyclerView;

  public ViewProgressRecyclerBinding(@NonNull RecyclerView root,
      @NonNull RecyclerView progressRecyclerView) {
    this.root = root;
    this.progressRecyclerView = progressRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return root;
  }

  @NonNull
  public static ViewProgressRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach=false lets the inflater build layout params for that parent
    // type, while the explicit addView below decides attachment.
    View root = inflater.inflate(R.layout.view_progress_recycler, parent, false);
    // attachToParent=true requires a non-null parent; the one-argument overload passes null with
    // false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressRecyclerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout has no child lookup: the root is cast directly, and a root of another view type
    // throws ClassCastException.
    RecyclerView progressRecyclerView = (RecyclerView) rootView;

    return new ViewProgressRecyclerBinding((RecyclerView) rootView, progressRecyclerView);
  }
}
