/*
 * Wraps the activity_elder_edition_main layout as a holder of its LinearLayout root, a Button and
 * an ImageView. inflate builds the views, and bind resolves bt_enter and then iv_search_bar,
 * failing fast with the name of the first one it cannot find.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravator.basic.main.R;

/** Views of activity_elder_edition_main. */
public final class ActivityElderEditionMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btEnter;

  @NonNull
  public final ImageView ivSearchBar;

  /**
   * Private, so callers get instances only from inflate or bind, which have already checked that
   * every view is present.
   */
  private ActivityElderEditionMainBinding(@NonNull LinearLayout rootView, @NonNull Button btEnter, @NonNull ImageView ivSearchBar) {
    this.rootView = rootView;
    this.btEnter = btEnter;
    this.ivSearchBar = ivSearchBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElderEditionMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElderEditionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater take the root's layout params from
    // parent. Attachment is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_elder_edition_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElderEditionMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bt_enter is checked first, so if both views are missing the error names bt_enter.
      id = R.id.bt_enter;
      Button btEnter = ViewBindings.findChildViewById(rootView, id);
      if (btEnter == null) {
        break missingId;
      }

      id = R.id.iv_search_bar;
      ImageView ivSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBar == null) {
        break missingId;
      }

      return new ActivityElderEditionMainBinding((LinearLayout) rootView, btEnter, ivSearchBar);
    }
    // Reached only through a break. getResourceName gives a readable name for the absent id in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
