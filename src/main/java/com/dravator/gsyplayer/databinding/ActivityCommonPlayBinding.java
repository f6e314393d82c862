/*
 * View binding for the activity_common_play layout: it keeps the root LinearLayout and the
 * gsy_video_view player as final fields. Both inflate overloads end in bind, which either returns
 * a complete binding or throws when the player view cannot be found.
 */
package com.dravator.gsyplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.dravator.gsyplayer.R;

public final class ActivityCommonPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StandardGSYVideoPlayer gsyVideoView;

  private ActivityCommonPlayBinding(@NonNull LinearLayout rootView,
      @NonNull StandardGSYVideoPlayer gsyVideoView) {
    this.rootView = rootView;
    this.gsyVideoView = gsyVideoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than the parent. Attaching
    // happens in the addView below, which fails with a NullPointerException if attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.activity_common_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonPlayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets a failed lookup skip the return and fall to the error path, with id
    // still naming the missing view.
    missingId: {
      id = R.id.gsy_video_view;
      StandardGSYVideoPlayer gsyVideoView = ViewBindings.findChildViewById(rootView, id);
      if (gsyVideoView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityCommonPlayBinding((LinearLayout) rootView, gsyVideoView);
    }
    // Converts the numeric id into its resource name, of the form package:id/gsy_video_view, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
