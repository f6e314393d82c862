/*
 * Binds the fragment_six_shuang layout, a LinearLayout root with eleven required descendants, into
 * final fields so each can be used without a lookup. Both inflate overloads create the tree and
 * pass it to bind, which can also take a root built elsewhere. bind resolves the descendants one
 * by one in a fixed order and stops at the first id it cannot find. It then throws
 * NullPointerException naming that id. Only when all eleven are found does it call the private
 * constructor.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravator.basic.main.R;

/** Views of fragment_six_shuang. */
public final class FragmentSixShuangBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three images use the ids iv_home_atlas_one, iv_home_atlas_two and iv_home_atlas_three, and
   * they are looked up first, in that order.
   */
  @NonNull
  public final ImageView ivHomeAtlasOne;

  @NonNull
  public final ImageView ivHomeAtlasTwo;

  @NonNull
  public final ImageView ivHomeAtlasThree;

  /**
   * Six title fields follow, in big, small top and small bottom pairs of long and short variants,
   * each bound to the matching snake_case id.
   */
  @NonNull
  public final TextView tvBigLongTitle;

  @NonNull
  public final TextView tvBigShortTitle;

  @NonNull
  public final TextView tvSmallTopLongTitle;

  @NonNull
  public final TextView tvSmallTopShortTitle;

  @NonNull
  public final TextView tvSmallBottomLongTitle;

  @NonNull
  public final TextView tvSmallBottomShortTitle;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View textBg;

  @NonNull
  public final TextView tvTab;

  /**
   * Private so that instances exist only after bind has checked all eleven children; arguments are
   * assigned one to one to the fields.
   */
  private FragmentSixShuangBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHomeAtlasOne, @NonNull ImageView ivHomeAtlasTwo, @NonNull ImageView ivHomeAtlasThree, @NonNull TextView tvBigLongTitle, @NonNull TextView tvBigShortTitle, @NonNull TextView tvSmallTopLongTitle, @NonNull TextView tvSmallTopShortTitle, @NonNull TextView tvSmallBottomLongTitle, @NonNull TextView tvSmallBottomShortTitle, @NonNull View textBg, @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.ivHomeAtlasOne = ivHomeAtlasOne;
    this.ivHomeAtlasTwo = ivHomeAtlasTwo;
    this.ivHomeAtlasThree = ivHomeAtlasThree;
    this.tvBigLongTitle = tvBigLongTitle;
    this.tvBigShortTitle = tvBigShortTitle;
    this.tvSmallTopLongTitle = tvSmallTopLongTitle;
    this.tvSmallTopShortTitle = tvSmallTopShortTitle;
    this.tvSmallBottomLongTitle = tvSmallBottomLongTitle;
    this.tvSmallBottomShortTitle = tvSmallBottomShortTitle;
    this.textBg = textBg;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSixShuangBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSixShuangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout parameters. Attaching is done below by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_six_shuang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSixShuangBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so that the code after it still knows which id was being
    // searched when a lookup returned null.
    int id;
    // Any null result breaks out immediately, so later ids are never searched. For example, if the
    // three images and tv_big_long_title are found but tv_big_short_title is not, id is
    // R.id.tv_big_short_title and the seven remaining lookups are skipped.
    missingId: {
      id = R.id.iv_home_atlas_one;
      ImageView ivHomeAtlasOne = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeAtlasOne == null) {
        break missingId;
      }

      id = R.id.iv_home_atlas_two;
      ImageView ivHomeAtlasTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeAtlasTwo == null) {
        break missingId;
      }

      id = R.id.iv_home_atlas_three;
      ImageView ivHomeAtlasThree = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeAtlasThree == null) {
        break missingId;
      }

      id = R.id.tv_big_long_title;
      TextView tvBigLongTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBigLongTitle == null) {
        break missingId;
      }

      id = R.id.tv_big_short_title;
      TextView tvBigShortTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBigShortTitle == null) {
        break missingId;
      }

      id = R.id.tv_small_top_long_title;
      TextView tvSmallTopLongTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallTopLongTitle == null) {
        break missingId;
      }

      id = R.id.tv_small_top_short_title;
      TextView tvSmallTopShortTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallTopShortTitle == null) {
        break missingId;
      }

      id = R.id.tv_small_bottom_long_title;
      TextView tvSmallBottomLongTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallBottomLongTitle == null) {
        break missingId;
      }

      id = R.id.tv_small_bottom_short_title;
      TextView tvSmallBottomShortTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallBottomShortTitle == null) {
        break missingId;
      }

      id = R.id.text_bg;
      View textBg = ViewBindings.findChildViewById(rootView, id);
      if (textBg == null) {
        break missingId;
      }

      id = R.id.tv_tab;
      TextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root must be a LinearLayout for this
      // cast.
      return new FragmentSixShuangBinding((LinearLayout) rootView, ivHomeAtlasOne, ivHomeAtlasTwo, ivHomeAtlasThree, tvBigLongTitle, tvBigShortTitle, tvSmallTopLongTitle, tvSmallTopShortTitle, tvSmallBottomLongTitle, tvSmallBottomShortTitle, textBg, tvTab);
    }
    // For the example above, the message is "Missing required view with ID: " followed by the full
    // resource name of tv_big_short_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
