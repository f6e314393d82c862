/*
 * Maps the fragment_rft_on_demand layout, two texts and a RadioDetailPlayer, to typed fields. Both
 * inflate overloads hand the new tree to bind. bind looks up the three views by id in order and
 * throws, naming the first one missing. The root must be a LinearLayout.
 */
package com.dravator.basic.rft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.widget.RadioDetailPlayer;

/**
 * Views of fragment_rft_on_demand.
 */
public final class FragmentRftOnDemandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvProgramName;

  @NonNull
  public final TextView tvVodTitle;

  /**
   * Typed as RadioDetailPlayer, so the layout's player id must hold that class.
   */
  @NonNull
  public final RadioDetailPlayer player;

  /**
   * Private, so every instance comes from bind with all three views present.
   */
  private FragmentRftOnDemandBinding(@NonNull LinearLayout rootView, @NonNull TextView tvProgramName, @NonNull TextView tvVodTitle,
      @NonNull RadioDetailPlayer player) {
    this.rootView = rootView;
    this.tvProgramName = tvProgramName;
    this.tvVodTitle = tvVodTitle;
    this.player = player;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRftOnDemandBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRftOnDemandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand afterwards, and only with a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_rft_on_demand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRftOnDemandBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that a break leaves the missing view's id in it.
    int id;
    missingId: {
      id = R.id.tv_program_name;
      TextView tvProgramName = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramName == null) {
        break missingId;
      }

      id = R.id.tv_vod_title;
      TextView tvVodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVodTitle == null) {
        break missingId;
      }

      id = R.id.player;
      RadioDetailPlayer player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new FragmentRftOnDemandBinding((LinearLayout) rootView, tvProgramName, tvVodTitle, player);
    }
    // The int id is turned into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
