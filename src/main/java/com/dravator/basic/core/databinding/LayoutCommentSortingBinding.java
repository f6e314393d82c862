/*
 * Binds the comment sorting bar, a LinearLayout root with the two TextViews tv_default_sorting and
 * tv_like_sorting. bind finds both by id and builds the binding only when both exist. The inflate
 * overloads differ only in whether a parent supplies layout params and whether the root is then
 * added to it.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;

public final class LayoutCommentSortingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDefaultSorting;

  @NonNull
  public final TextView tvLikeSorting;

  private LayoutCommentSortingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDefaultSorting, @NonNull TextView tvLikeSorting) {
    this.rootView = rootView;
    this.tvDefaultSorting = tvDefaultSorting;
    this.tvLikeSorting = tvLikeSorting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentSortingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentSortingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_comment_sorting, parent, false);
    // With a null parent this branch would throw, so attachToParent must be false in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentSortingBinding bind(@NonNull View rootView) {
    // Both lookups run before the single check, so the exception message does not say which of the
    // two is missing. A root that is not a LinearLayout fails at the cast instead.
    TextView tvDefaultSorting = ViewBindings.findChildViewById(rootView, R.id.tv_default_sorting);
    TextView tvLikeSorting = ViewBindings.findChildViewById(rootView, R.id.tv_like_sorting);
    if (tvDefaultSorting == null || tvLikeSorting == null) {
      throw new NullPointerException("Missing required view in layout_comment_sorting");
    }
    return new LayoutCommentSortingBinding((LinearLayout) rootView, tvDefaultSorting, tvLikeSorting);
  }
}
