/*
 * Gives typed access to the fragment_base_x5webview layout. Under its RelativeLayout root sit an
 * X5AdvancedWebView, a ProgressBar, a LinearLayout bottomView, and back, forward and refresh
 * ImageButtons. Each inflate form builds the tree and passes its root to bind. bind resolves all
 * six children by id and throws on the first one it cannot find, so a constructed binding never
 * lacks a view.
 */
package com.dravator.xinhuasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.widget.webview.X5AdvancedWebView;

public final class FragmentBaseX5webviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final ProgressBar progressBarWeb;

  @NonNull
  public final ImageButton wapBack;

  @NonNull
  public final ImageButton wapForward;

  @NonNull
  public final ImageButton wapRefresh;

  @NonNull
  public final X5AdvancedWebView webView;

  private FragmentBaseX5webviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull ProgressBar progressBarWeb,
      @NonNull ImageButton wapBack, @NonNull ImageButton wapForward,
      @NonNull ImageButton wapRefresh, @NonNull X5AdvancedWebView webView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.progressBarWeb = progressBarWeb;
    this.wapBack = wapBack;
    this.wapForward = wapForward;
    this.wapRefresh = wapRefresh;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseX5webviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, the root's layout_* attributes are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseX5webviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that bind receives this layout's root and not the parent.
    // Attaching, when asked for, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_base_x5webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseX5webviewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break out of this block reports the view that was
    // missing.
    missingId: {
      // The six lookups run in a fixed order. If several views are absent, only the first appears
      // in the error.
      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.progressBarWeb;
      ProgressBar progressBarWeb = ViewBindings.findChildViewById(rootView, id);
      if (progressBarWeb == null) {
        break missingId;
      }

      id = R.id.wapBack;
      ImageButton wapBack = ViewBindings.findChildViewById(rootView, id);
      if (wapBack == null) {
        break missingId;
      }

      id = R.id.wapForward;
      ImageButton wapForward = ViewBindings.findChildViewById(rootView, id);
      if (wapForward == null) {
        break missingId;
      }

      id = R.id.wapRefresh;
      ImageButton wapRefresh = ViewBindings.findChildViewById(rootView, id);
      if (wapRefresh == null) {
        break missingId;
      }

      id = R.id.webView;
      X5AdvancedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a different root type fails here with
      // ClassCastException.
      return new FragmentBaseX5webviewBinding((RelativeLayout) rootView, bottomView,
          progressBarWeb, wapBack, wapForward, wapRefresh, webView);
    }
    // getResourceName gives the package:type/name form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
