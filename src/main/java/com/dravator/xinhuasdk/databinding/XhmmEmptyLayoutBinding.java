/*
 * Binds the xhmm_empty_layout layout, a set of loading, error and result views, to nine typed
 * fields plus the root. inflate expands the layout and passes its root to bind, which resolves
 * eight children by ID in a fixed order and uses the root itself for layoutError. A missing child
 * stops binding with a NullPointerException naming that ID, so a returned binding always has every
 * field filled.
 */
package com.dravator.xinhuasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.widget.load.Loading;

public final class XhmmEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Loading animProgress;

  @NonNull
  public final ImageView ivErrorMsg;

  @NonNull
  public final ImageView ivFristAnim;

  /**
   * Always the same object that getRoot returns, not a separate child view.
   */
  @NonNull
  public final RelativeLayout layoutError;

  @NonNull
  public final RelativeLayout rlNormalLoading;

  @NonNull
  public final RelativeLayout rlResultView;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvTryAgain;

  private XhmmEmptyLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Loading animProgress, @NonNull ImageView ivErrorMsg,
      @NonNull ImageView ivFristAnim, @NonNull RelativeLayout layoutError,
      @NonNull RelativeLayout rlNormalLoading, @NonNull RelativeLayout rlResultView,
      @NonNull TextView tvErrorMsg, @NonNull TextView tvLoading, @NonNull TextView tvTryAgain) {
    this.rootView = rootView;
    this.animProgress = animProgress;
    this.ivErrorMsg = ivErrorMsg;
    this.ivFristAnim = ivFristAnim;
    this.layoutError = layoutError;
    this.rlNormalLoading = rlNormalLoading;
    this.rlResultView = rlResultView;
    this.tvErrorMsg = tvErrorMsg;
    this.tvLoading = tvLoading;
    this.tvTryAgain = tvTryAgain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XhmmEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XhmmEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root afterwards, so the returned root is the
    // layout's own root; passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.xhmm_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XhmmEmptyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so on a break it names the view not found; with every
    // other view present but tvTryAgain absent, the message ends with tvTryAgain's resource name.
    missingId: {
      id = R.id.animProgress;
      // A view found under this ID that is not a Loading makes the cast throw ClassCastException
      // rather than the missing-view exception.
      Loading animProgress = (Loading) ViewBindings.findChildViewById(rootView, id);
      if (animProgress == null) {
        break missingId;
      }

      id = R.id.ivErrorMsg;
      ImageView ivErrorMsg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivErrorMsg == null) {
        break missingId;
      }

      id = R.id.ivFristAnim;
      ImageView ivFristAnim = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFristAnim == null) {
        break missingId;
      }

      // The root layout itself serves as the error layout
      RelativeLayout layoutError = (RelativeLayout) rootView;

      id = R.id.rlNormalLoading;
      RelativeLayout rlNormalLoading = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlNormalLoading == null) {
        break missingId;
      }

      id = R.id.rlResultView;
      RelativeLayout rlResultView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlResultView == null) {
        break missingId;
      }

      id = R.id.tvErrorMsg;
      TextView tvErrorMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tvTryAgain;
      TextView tvTryAgain = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTryAgain == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the root must be a RelativeLayout for
      // both casts to succeed.
      return new XhmmEmptyLayoutBinding((RelativeLayout) rootView, animProgress, ivErrorMsg,
          ivFristAnim, layoutError, rlNormalLoading, rlResultView, tvErrorMsg, tvLoading,
          tvTryAgain);
    }
    // getResourceName turns the int ID back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
