/*
 * Gives typed access to activity_my_ckxx_msg: a LinearLayout root holding a MagicIndicator and a
 * ViewPager. bind checks them in that order and throws NullPointerException naming the first one
 * it cannot find.
 */
package com.dravator.basic.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.dravator.basic.me.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Views of activity_my_ckxx_msg.
 */
public final class ActivityMyCkxxMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPageMsg;

  private ActivityMyCkxxMsgBinding(@NonNull LinearLayout rootView, @NonNull MagicIndicator magicIndicator, @NonNull ViewPager viewPageMsg) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.viewPageMsg = viewPageMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCkxxMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCkxxMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is attached below only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_my_ckxx_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCkxxMsgBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so if view_page_msg is missing the throw reports that id even
    // though magic_indicator was found.
    missingId: {
      id = R.id.magic_indicator;
      // findChildViewById searches the root's children and their subtrees, so an id carried by the
      // root itself never matches.
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.view_page_msg;
      ViewPager viewPageMsg = ViewBindings.findChildViewById(rootView, id);
      if (viewPageMsg == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout; another root type fails with ClassCastException.
      return new ActivityMyCkxxMsgBinding((LinearLayout) rootView, magicIndicator, viewPageMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
