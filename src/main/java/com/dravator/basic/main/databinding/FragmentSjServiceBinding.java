/*
 * Binds the fragment_sj_service layout, a FrameLayout root with six required descendants, into a
 * single object of final fields. The inflate overloads build the tree and delegate to bind. bind
 * looks up nest_scroll_view, iv_head_bg, ll_tool_bar, tv_title, iv_search and empty_view in that
 * order. It returns a binding when all exist and otherwise throws NullPointerException with the
 * first missing id's name.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.main.R;

/** Views of fragment_sj_service. */
public final class FragmentSjServiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView nestScrollView;

  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final LinearLayout llToolBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivSearch;

  /**
   * The EmptyLayout type comes from the common widget package, so the layout must declare that
   * exact class for the typed lookup to match.
   */
  @NonNull
  public final EmptyLayout emptyView;

  /**
   * Private; only bind constructs instances, after every lookup has returned a view.
   */
  private FragmentSjServiceBinding(@NonNull FrameLayout rootView, @NonNull NestedScrollView nestScrollView, @NonNull ImageView ivHeadBg, @NonNull LinearLayout llToolBar, @NonNull TextView tvTitle, @NonNull ImageView ivSearch, @NonNull EmptyLayout emptyView) {
    this.rootView = rootView;
    this.nestScrollView = nestScrollView;
    this.ivHeadBg = ivHeadBg;
    this.llToolBar = llToolBar;
    this.tvTitle = tvTitle;
    this.ivSearch = ivSearch;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSjServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSjServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself. addView does that when asked, which fails with
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_sj_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSjServiceBinding bind(@NonNull View rootView) {
    // Survives the labeled block so the failure path can report the id that was not found.
    int id;
    // If, say, ll_tool_bar is missing, the block exits with id set to R.id.ll_tool_bar, and
    // tv_title, iv_search and empty_view are not looked up.
    missingId: {
      id = R.id.nest_scroll_view;
      NestedScrollView nestScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestScrollView == null) {
        break missingId;
      }

      id = R.id.iv_head_bg;
      ImageView ivHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBg == null) {
        break missingId;
      }

      id = R.id.ll_tool_bar;
      LinearLayout llToolBar = ViewBindings.findChildViewById(rootView, id);
      if (llToolBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // Reached only when all six views exist. Casting the root requires it to be a FrameLayout.
      return new FragmentSjServiceBinding((FrameLayout) rootView, nestScrollView, ivHeadBg, llToolBar, tvTitle, ivSearch, emptyView);
    }
    // getResourceName yields "package:id/ll_tool_bar" in that example, which is appended to the
    // fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
