/*
 * Binds the fragment_leader_home layout, a LinearLayout root with three required descendants, into
 * one object with final fields. The inflate overloads build the view tree and pass it to bind.
 * bind either returns a complete binding or throws, naming the first id it could not find.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravator.basic.main.R;

/** Views of fragment_leader_home. */
public final class FragmentLeaderHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final RecyclerView rvTopNews;

  /**
   * Only bind calls this, once all three lookups have returned non-null views.
   */
  private FragmentLeaderHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull ImageView ivBgTop, @NonNull RecyclerView rvTopNews) {
    this.rootView = rootView;
    this.container = container;
    this.ivBgTop = ivBgTop;
    this.rvTopNews = rvTopNews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaderHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The parent, when given, only supplies layout
    // parameters, and an attach request with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_leader_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaderHomeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the block knows which view was
    // absent.
    int id;
    // Checked in the order container, iv_bg_top, rv_top_news. If container is missing, the later
    // two are never looked up.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_bg_top;
      ImageView ivBgTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTop == null) {
        break missingId;
      }

      id = R.id.rv_top_news;
      RecyclerView rvTopNews = ViewBindings.findChildViewById(rootView, id);
      if (rvTopNews == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of any other type throws
      // ClassCastException.
      return new FragmentLeaderHomeBinding((LinearLayout) rootView, container, ivBgTop, rvTopNews);
    }
    // Turns the numeric id into its resource name, so the exception message names the view instead
    // of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
