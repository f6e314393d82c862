/*
 * Exposes the four required views of activity_local_search as final fields: the search EditText,
 * its clear icon, the search TextView and an EmptyLayout. inflate delegates to bind, which
 * resolves them in that order. bind either returns a complete holder or throws a
 * NullPointerException naming the first id it did not find, so no field is ever left null.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.main.R;

/** Views of activity_local_search. */
public final class ActivityLocalSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClearSearchText;

  @NonNull
  public final TextView tvSearch;

  /**
   * EmptyLayout is the app's own widget from the common module, matched by id like the platform
   * views.
   */
  @NonNull
  public final EmptyLayout emptyLayout;

  private ActivityLocalSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch, @NonNull ImageView ivClearSearchText, @NonNull TextView tvSearch, @NonNull EmptyLayout emptyLayout) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClearSearchText = ivClearSearchText;
    this.tvSearch = tvSearch;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here while attachToParent is false lets the inflater size the root from
    // parent's layout params. Attachment, if requested, happens next.
    View root = inflater.inflate(R.layout.activity_local_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup searches the root's descendants, not the root itself. id is reassigned before
    // each lookup so the failure path knows which one failed.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear_search_text;
      ImageView ivClearSearchText = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSearchText == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      EmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      // Only reached when all four lookups succeeded.
      return new ActivityLocalSearchBinding((LinearLayout) rootView, etSearch, ivClearSearchText, tvSearch, emptyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
