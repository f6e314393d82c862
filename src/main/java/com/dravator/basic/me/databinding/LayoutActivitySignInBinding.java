/*
 * Gives typed access to the views of the sign-in activity layout. inflate builds the view tree,
 * then bind looks up each required child by id and passes them all to the private constructor. The
 * root RelativeLayout doubles as rlContainer, so both fields hold the same object. If a required
 * child is absent, bind stops at the first missing one and throws a NullPointerException naming
 * its resource, so a half-filled binding is never returned.
 */
package com.dravator.basic.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravator.basic.me.R;

/**
 * Views of layout_activity_sign_in.
 */
public final class LayoutActivitySignInBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvSignInSituation;

  @NonNull
  public final RecyclerView rvActivitySignIn;

  @NonNull
  public final TextView tvSignIn;

  @NonNull
  public final FrameLayout flMoreSignInActivity;

  /**
   * Only bind calls this, after every view has been found, so all public fields are non-null.
   */
  private LayoutActivitySignInBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlContainer, @NonNull TextView tvSignInSituation, @NonNull RecyclerView rvActivitySignIn, @NonNull TextView tvSignIn, @NonNull FrameLayout flMoreSignInActivity) {
    this.rootView = rootView;
    this.rlContainer = rlContainer;
    this.tvSignInSituation = tvSignInSituation;
    this.rvActivitySignIn = rvActivitySignIn;
    this.tvSignIn = tvSignIn;
    this.flMoreSignInActivity = flMoreSignInActivity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivitySignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false lets the parent supply layout parameters,
    // while the returned root stays the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.layout_activity_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivitySignInBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout's root is itself rlContainer, so no lookup is needed; the cast fails with
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      // id is set before each lookup so that, after a break, it still names the view that was not
      // found.
      id = R.id.tv_sign_in_situation;
      TextView tvSignInSituation = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInSituation == null) {
        break missingId;
      }

      id = R.id.rv_activity_sign_in;
      RecyclerView rvActivitySignIn = ViewBindings.findChildViewById(rootView, id);
      if (rvActivitySignIn == null) {
        break missingId;
      }

      id = R.id.tv_sign_in;
      TextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      id = R.id.fl_more_sign_in_activity;
      FrameLayout flMoreSignInActivity = ViewBindings.findChildViewById(rootView, id);
      if (flMoreSignInActivity == null) {
        break missingId;
      }

      return new LayoutActivitySignInBinding((RelativeLayout) rootView, rlContainer, tvSignInSituation, rvActivitySignIn, tvSignIn, flMoreSignInActivity);
    }
    // Example: if tvSignIn is missing, id still holds R.id.tv_sign_in, and the message ends with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
