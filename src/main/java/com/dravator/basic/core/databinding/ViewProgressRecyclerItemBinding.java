/*
 * Binds the view_progress_recycler_item layout, whose root is a SmoothProgressBar, so root and
 * progressBar always hold the same view. inflate inflates without attaching, adds the view to the
 * parent only when attachToParent is true, then delegates to bind, which null-checks and casts the
 * root.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.carousel.SmoothProgressBar;

public final class ViewProgressRecyclerItemBinding implements ViewBinding {
  @NonNull
  public final SmoothProgressBar root;

  @NonNull
  public final SmoothProgressBar progressBar;

  public ViewProgressRecyclerItemBinding(@NonNull SmoothProgressBar root,
      @NonNull SmoothProgressBar progressBar) {
    this.root = root;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public SmoothProgressBar getRoot() {
    return root;
  }

  @NonNull
  public static ViewProgressRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach=false still gives the view layout params suited to
    // that parent before the manual addView.
    View root = inflater.inflate(R.layout.view_progress_recycler_item, parent, false);
    // A true flag with a null parent is not allowed here, because addView is called on the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressRecyclerItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The bar is the root view itself, so no id lookup is made; a root of another type fails this
    // cast.
    SmoothProgressBar progressBar = (SmoothProgressBar) rootView;

    return new ViewProgressRecyclerItemBinding((SmoothProgressBar) rootView, progressBar);
  }
}
