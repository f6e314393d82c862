/*
 * Holds the views of fragment_recommend_news_list, whose FrameLayout root carries a
 * RecommendSmartRefreshLayout, a RecyclerView, a NestedScrollView and an EmptyLayout. inflate
 * builds the layout and calls bind. bind looks the four children up in a fixed order and stops at
 * the first that is absent. It then throws NullPointerException naming that id, so only one
 * missing view is reported even if several are gone.
 */
package com.dravator.basic.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.widget.recommend.RecommendSmartRefreshLayout;
import com.dravator.basic.news.R;

/**
 * Views of fragment_recommend_news_list.
 */
public final class FragmentRecommendNewsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, exposed publicly as a FrameLayout.
   */
  @NonNull
  public final FrameLayout baseRoot;

  @NonNull
  public final RecommendSmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final EmptyLayout emptyView;

  private FragmentRecommendNewsListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout baseRoot, @NonNull RecommendSmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull NestedScrollView nestedScrollView, @NonNull EmptyLayout emptyView) {
    this.rootView = rootView;
    this.baseRoot = baseRoot;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.nestedScrollView = nestedScrollView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendNewsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent only for layout params; with attachToParent true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.fragment_recommend_news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendNewsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is taken as baseRoot and needs no lookup, but it must be a FrameLayout or
      // this cast throws.
      FrameLayout baseRoot = (FrameLayout) rootView;

      // Lookups run in the order refresh layout, recycler view, nested scroll view, empty view.
      // For example, if the recycler and empty views were both absent, only recycler_view would be
      // named.
      id = R.id.refresh_layout;
      RecommendSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as baseRoot.
      return new FragmentRecommendNewsListBinding((FrameLayout) rootView, baseRoot, refreshLayout, recyclerView, nestedScrollView, emptyView);
    }
    // id still holds the last id tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
