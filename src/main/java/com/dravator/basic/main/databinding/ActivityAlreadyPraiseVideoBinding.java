/*
 * Gives typed access to three views of the activity_already_praise_video layout. Both inflate
 * overloads parse the layout and pass its root to bind. bind finds each required view by id and
 * builds the holder, or throws if any is absent. The constructor is private, so instances come
 * only from bind.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravator.basic.main.R;

/** Views of activity_already_praise_video. */
public final class ActivityAlreadyPraiseVideoBinding implements ViewBinding {
  /**
   * The layout's top view, typed as LinearLayout because bind casts the root to that.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton leftBtn;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityAlreadyPraiseVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageButton leftBtn, @NonNull TextView titleTv, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.leftBtn = leftBtn;
    this.titleTv = titleTv;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlreadyPraiseVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view tree, with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlreadyPraiseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root by hand afterwards, so passing true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_already_praise_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlreadyPraiseVideoBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out to one shared error path. id keeps the
    // last id tried, so the exception names the first missing view.
    missingId: {
      id = R.id.left_btn;
      ImageButton leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new ActivityAlreadyPraiseVideoBinding((LinearLayout) rootView, leftBtn, titleTv, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
