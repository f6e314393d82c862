/*
 * Gives typed access to the feedback list layout. Its three required children are looked up by id,
 * and the first absent one makes the lookup fail with its resource name. The announcement child is
 * wrapped in LayoutFeedbackAnnouncementBinding, so its views are reached through that object.
 */
package com.dravator.basic.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravator.basic.me.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of activity_feedback_list.
 */
public final class ActivityFeedbackListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutFeedbackAnnouncementBinding clFeedbackAnnouncement;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityFeedbackListBinding(@NonNull LinearLayout rootView, @NonNull LayoutFeedbackAnnouncementBinding clFeedbackAnnouncement, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.clFeedbackAnnouncement = clFeedbackAnnouncement;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root takes no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false still lets a non-null parent supply layout params; attaching by
    // hand below keeps bind receiving the layout's own root instead of the parent.
    View root = inflater.inflate(R.layout.activity_feedback_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackListBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id at the first view not found; for
    // example, a layout without refreshLayout reaches the throw with id equal to
    // R.id.refreshLayout.
    missingId: {
      id = R.id.cl_feedback_announcement;
      View clFeedbackAnnouncementView = ViewBindings.findChildViewById(rootView, id);
      if (clFeedbackAnnouncementView == null) {
        break missingId;
      }
      // The included view is bound here, before the remaining lookups run.
      LayoutFeedbackAnnouncementBinding clFeedbackAnnouncement = LayoutFeedbackAnnouncementBinding.bind(clFeedbackAnnouncementView);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityFeedbackListBinding((LinearLayout) rootView, clFeedbackAnnouncement, refreshLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the full resource name in the "package:id/entry" form, for example ending
    // in id/recyclerView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
