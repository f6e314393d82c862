/*
 * Gives typed access to the two text views of the feedback announcement layout. inflate builds the
 * tree and hands it to bind, which looks up both views by id and returns the binding only when
 * both are found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.dravator.basic.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravator.basic.me.R;

/**
 * Views of layout_feedback_announcement.
 */
public final class LayoutFeedbackAnnouncementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDept;

  @NonNull
  public final TextView tvAnnouncement;

  private LayoutFeedbackAnnouncementBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDept, @NonNull TextView tvAnnouncement) {
    this.rootView = rootView;
    this.tvDept = tvDept;
    this.tvAnnouncement = tvAnnouncement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedbackAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedbackAnnouncementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here; attaching is done by the addView below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_feedback_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedbackAnnouncementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in order, tv_dept then tv_announcement, and id keeps the last one tried, so
      // the error names the first view not found.
      id = R.id.tv_dept;
      TextView tvDept = ViewBindings.findChildViewById(rootView, id);
      if (tvDept == null) {
        break missingId;
      }

      id = R.id.tv_announcement;
      TextView tvAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncement == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a root of another type fails with
      // ClassCastException.
      return new LayoutFeedbackAnnouncementBinding((LinearLayout) rootView, tvDept, tvAnnouncement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
