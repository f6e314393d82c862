/*
 * Binds the xa_view_progress_recycler_item layout, whose root is a plain ProgressBar, so root and
 * progressBar always reference the same view. inflate inflates detached, attaches by hand only on
 * request, and hands the view to bind for a null check and a cast.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravator.basic.core.R;

public final class XaViewProgressRecyclerItemBinding implements ViewBinding {
  @NonNull
  public final ProgressBar root;

  @NonNull
  public final ProgressBar progressBar;

  public XaViewProgressRecyclerItemBinding(@NonNull ProgressBar root,
      @NonNull ProgressBar progressBar) {
    this.root = root;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return root;
  }

  @NonNull
  public static XaViewProgressRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XaViewProgressRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflated root gets matching layout params; attachment
    // happens in the branch below.
    View root = inflater.inflate(R.layout.xa_view_progress_recycler_item, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XaViewProgressRecyclerItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Uses the root as the bar directly; any other root type throws ClassCastException.
    ProgressBar progressBar = (ProgressBar) rootView;

    return new XaViewProgressRecyclerItemBinding((ProgressBar) rootView, progressBar);
  }
}
