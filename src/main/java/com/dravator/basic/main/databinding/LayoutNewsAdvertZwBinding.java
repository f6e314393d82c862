/*
 * View binding for layout_news_advert_zw with a FrameLayout root. bind requires only the iv_news
 * child and stores just the root.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.main.R;

public final class LayoutNewsAdvertZwBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public LayoutNewsAdvertZwBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsAdvertZwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsAdvertZwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Parent is passed only for layout params; the root is added to it separately when
    // attachToRoot is true.
    View root = inflater.inflate(R.layout.layout_news_advert_zw, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsAdvertZwBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a FrameLayout fails here with ClassCastException, before iv_news is
      // looked up.
      FrameLayout rootView1 = (FrameLayout) rootView;
      id = R.id.iv_news;
      ImageView ivNews = ViewBindings.findChildViewById(rootView, id);
      if (ivNews == null) {
        break missingId;
      }

      // iv_news is checked for presence but not stored.
      return new LayoutNewsAdvertZwBinding((FrameLayout) rootView);
    }
    // With a single lookup, id here is always iv_news, so its resource name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
