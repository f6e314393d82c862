/*
 * Gives typed access to fragment_me_jx_ykb, a LinearLayout root with thirty-four required
 * children. These cover the head area (background, back, setting, logos, names, edit, level, uid),
 * several text entries, the integral and bean rows, an ActivitySignInView, and grouped sections
 * that each pair a LinearLayout with a RecyclerView, one of them also holding a CarouselView3.
 * bind checks every id in declaration order and returns the binding only when all are found. The
 * first absent id stops the search and is reported by resource name in a NullPointerException.
 * Both inflate overloads go through bind, so they fail the same way.
 */
package com.dravator.basic.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravator.carousel.CarouselView3;
import com.dravator.basic.me.R;
import com.dravator.basic.me.widget.ActivitySignInView;

/**
 * Views of fragment_me_jx_ykb.
 */
public final class FragmentMeJxYkbBinding implements ViewBinding {
  /**
   * The root is held privately and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView vHeadBg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvSetting;

  /**
   * The three logo image views are each required; all three must exist in the layout even if only
   * one is shown at a time.
   */
  @NonNull
  public final ImageView ivUserLogo;

  @NonNull
  public final ImageView ivUserLogoWarning;

  @NonNull
  public final ImageView ivUserLogoInReview;

  @NonNull
  public final TextView tvUsername;

  /**
   * Both name views are required; bind fails if either id is missing.
   */
  @NonNull
  public final TextView tvUserNameInReview;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final TextView tvLevel;

  /**
   * The uid is reached through llUid for the row and tvUid for its text, both looked up
   * separately.
   */
  @NonNull
  public final LinearLayout llUid;

  @NonNull
  public final TextView tvUid;

  @NonNull
  public final TextView tvMediaHome;

  @NonNull
  public final TextView tvPassport;

  @NonNull
  public final TextView tvVerifyGo;

  @NonNull
  public final LinearLayout llIntegral;

  @NonNull
  public final TextView tvMeIntegralPrompt;

  @NonNull
  public final TextView tvIntegralPrompt;

  @NonNull
  public final TextView tvUseIntegral;

  @NonNull
  public final TextView tvScoreDetail;

  @NonNull
  public final LinearLayout llNewBean;

  @NonNull
  public final TextView tvNewBeansDetail;

  /**
   * Declared as ActivitySignInView, so the layout's view with this id must be that class or a
   * subclass.
   */
  @NonNull
  public final ActivitySignInView vActivitySignIn;

  @NonNull
  public final RecyclerView rvCard;

  @NonNull
  public final RecyclerView rvAqSlide;

  /**
   * Section containers and their lists are separate fields, so a caller can change a whole section
   * through its LinearLayout and fill its list through the RecyclerView.
   */
  @NonNull
  public final LinearLayout llLayoutDailyTask;

  /**
   * Typed as CarouselView3; the view under cv_daily_task must match that class.
   */
  @NonNull
  public final CarouselView3 cvDailyTask;

  @NonNull
  public final RecyclerView rvDailyTask;

  @NonNull
  public final LinearLayout llLayoutCommmon;

  @NonNull
  public final RecyclerView rvCommon;

  @NonNull
  public final LinearLayout llLayoutReporter;

  @NonNull
  public final RecyclerView rvReporter;

  @NonNull
  public final LinearLayout llLayoutMore;

  @NonNull
  public final RecyclerView rvMore;

  /**
   * Parameters follow the same order as the lookups in bind; bind is the only caller.
   */
  private FragmentMeJxYkbBinding(@NonNull LinearLayout rootView, @NonNull ImageView vHeadBg, @NonNull ImageView ivBack, @NonNull TextView tvSetting, @NonNull ImageView ivUserLogo, @NonNull ImageView ivUserLogoWarning, @NonNull ImageView ivUserLogoInReview, @NonNull TextView tvUsername, @NonNull TextView tvUserNameInReview, @NonNull ImageView ivEdit, @NonNull TextView tvLevel, @NonNull LinearLayout llUid, @NonNull TextView tvUid, @NonNull TextView tvMediaHome, @NonNull TextView tvPassport, @NonNull TextView tvVerifyGo, @NonNull LinearLayout llIntegral, @NonNull TextView tvMeIntegralPrompt, @NonNull TextView tvIntegralPrompt, @NonNull TextView tvUseIntegral, @NonNull TextView tvScoreDetail, @NonNull LinearLayout llNewBean, @NonNull TextView tvNewBeansDetail, @NonNull ActivitySignInView vActivitySignIn, @NonNull RecyclerView rvCard, @NonNull RecyclerView rvAqSlide, @NonNull LinearLayout llLayoutDailyTask, @NonNull CarouselView3 cvDailyTask, @NonNull RecyclerView rvDailyTask, @NonNull LinearLayout llLayoutCommmon, @NonNull RecyclerView rvCommon, @NonNull LinearLayout llLayoutReporter, @NonNull RecyclerView rvReporter, @NonNull LinearLayout llLayoutMore, @NonNull RecyclerView rvMore) {
    this.rootView = rootView;
    this.vHeadBg = vHeadBg;
    this.ivBack = ivBack;
    this.tvSetting = tvSetting;
    this.ivUserLogo = ivUserLogo;
    this.ivUserLogoWarning = ivUserLogoWarning;
    this.ivUserLogoInReview = ivUserLogoInReview;
    this.tvUsername = tvUsername;
    this.tvUserNameInReview = tvUserNameInReview;
    this.ivEdit = ivEdit;
    this.tvLevel = tvLevel;
    this.llUid = llUid;
    this.tvUid = tvUid;
    this.tvMediaHome = tvMediaHome;
    this.tvPassport = tvPassport;
    this.tvVerifyGo = tvVerifyGo;
    this.llIntegral = llIntegral;
    this.tvMeIntegralPrompt = tvMeIntegralPrompt;
    this.tvIntegralPrompt = tvIntegralPrompt;
    this.tvUseIntegral = tvUseIntegral;
    this.tvScoreDetail = tvScoreDetail;
    this.llNewBean = llNewBean;
    this.tvNewBeansDetail = tvNewBeansDetail;
    this.vActivitySignIn = vActivitySignIn;
    this.rvCard = rvCard;
    this.rvAqSlide = rvAqSlide;
    this.llLayoutDailyTask = llLayoutDailyTask;
    this.cvDailyTask = cvDailyTask;
    this.rvDailyTask = rvDailyTask;
    this.llLayoutCommmon = llLayoutCommmon;
    this.rvCommon = rvCommon;
    this.llLayoutReporter = llLayoutReporter;
    this.rvReporter = rvReporter;
    this.llLayoutMore = llLayoutMore;
    this.rvMore = rvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received and cast.
    return rootView;
  }

  @NonNull
  public static FragmentMeJxYkbBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false attach: the root is neither placed in a container nor given its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeJxYkbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root; with true it would return the
    // parent, which bind cannot use.
    View root = inflater.inflate(R.layout.fragment_me_jx_ykb, parent, false);
    if (attachToParent) {
      // Attaching happens only here, after inflation and before bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeJxYkbBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id, so a break leaves id at the failed one; if rv_more is
    // missing, all thirty-three earlier views are found and discarded, and the throw names
    // rv_more.
    missingId: {
      id = R.id.v_head_bg;
      // findChildViewById walks the root's children and their subtrees, so an id carried by the
      // root itself is never matched and gives null here.
      ImageView vHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (vHeadBg == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.iv_user_logo;
      // A view under this id that is not an ImageView throws ClassCastException on assignment,
      // before the null check runs.
      ImageView ivUserLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivUserLogo == null) {
        break missingId;
      }

      id = R.id.iv_user_logo_warning;
      ImageView ivUserLogoWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivUserLogoWarning == null) {
        break missingId;
      }

      id = R.id.iv_user_logo_in_review;
      ImageView ivUserLogoInReview = ViewBindings.findChildViewById(rootView, id);
      if (ivUserLogoInReview == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_user_name_in_review;
      TextView tvUserNameInReview = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameInReview == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.ll_uid;
      LinearLayout llUid = ViewBindings.findChildViewById(rootView, id);
      if (llUid == null) {
        break missingId;
      }

      id = R.id.tv_uid;
      TextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      id = R.id.tv_media_home;
      TextView tvMediaHome = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaHome == null) {
        break missingId;
      }

      id = R.id.tv_passport;
      TextView tvPassport = ViewBindings.findChildViewById(rootView, id);
      if (tvPassport == null) {
        break missingId;
      }

      id = R.id.tv_verify_go;
      TextView tvVerifyGo = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyGo == null) {
        break missingId;
      }

      id = R.id.ll_integral;
      LinearLayout llIntegral = ViewBindings.findChildViewById(rootView, id);
      if (llIntegral == null) {
        break missingId;
      }

      id = R.id.tv_me_integral_prompt;
      TextView tvMeIntegralPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvMeIntegralPrompt == null) {
        break missingId;
      }

      id = R.id.tv_integral_prompt;
      TextView tvIntegralPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralPrompt == null) {
        break missingId;
      }

      id = R.id.tv_use_integral;
      TextView tvUseIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvUseIntegral == null) {
        break missingId;
      }

      id = R.id.tv_score_detail;
      TextView tvScoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreDetail == null) {
        break missingId;
      }

      id = R.id.ll_new_bean;
      LinearLayout llNewBean = ViewBindings.findChildViewById(rootView, id);
      if (llNewBean == null) {
        break missingId;
      }

      id = R.id.tv_new_beans_detail;
      TextView tvNewBeansDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvNewBeansDetail == null) {
        break missingId;
      }

      id = R.id.v_activity_sign_in;
      // The generic return is cast to ActivitySignInView on assignment, so a view of another class
      // here fails with ClassCastException, not with the missing-id error.
      ActivitySignInView vActivitySignIn = ViewBindings.findChildViewById(rootView, id);
      if (vActivitySignIn == null) {
        break missingId;
      }

      id = R.id.rv_card;
      RecyclerView rvCard = ViewBindings.findChildViewById(rootView, id);
      if (rvCard == null) {
        break missingId;
      }

      id = R.id.rv_aq_slide;
      RecyclerView rvAqSlide = ViewBindings.findChildViewById(rootView, id);
      if (rvAqSlide == null) {
        break missingId;
      }

      id = R.id.ll_layout_daily_task;
      LinearLayout llLayoutDailyTask = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutDailyTask == null) {
        break missingId;
      }

      id = R.id.cv_daily_task;
      // Same rule for CarouselView3: the class must match, and null leads to the missing-id error.
      CarouselView3 cvDailyTask = ViewBindings.findChildViewById(rootView, id);
      if (cvDailyTask == null) {
        break missingId;
      }

      id = R.id.rv_daily_task;
      RecyclerView rvDailyTask = ViewBindings.findChildViewById(rootView, id);
      if (rvDailyTask == null) {
        break missingId;
      }

      // The id name is used exactly as spelled in the layout, with three m's; the lookup matches
      // only that id.
      id = R.id.ll_layout_commmon;
      LinearLayout llLayoutCommmon = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutCommmon == null) {
        break missingId;
      }

      id = R.id.rv_common;
      RecyclerView rvCommon = ViewBindings.findChildViewById(rootView, id);
      if (rvCommon == null) {
        break missingId;
      }

      id = R.id.ll_layout_reporter;
      LinearLayout llLayoutReporter = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutReporter == null) {
        break missingId;
      }

      id = R.id.rv_reporter;
      RecyclerView rvReporter = ViewBindings.findChildViewById(rootView, id);
      if (rvReporter == null) {
        break missingId;
      }

      id = R.id.ll_layout_more;
      LinearLayout llLayoutMore = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutMore == null) {
        break missingId;
      }

      // The last lookup; passing it means every required view was found.
      id = R.id.rv_more;
      RecyclerView rvMore = ViewBindings.findChildViewById(rootView, id);
      if (rvMore == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException after all lookups have succeeded.
      return new FragmentMeJxYkbBinding((LinearLayout) rootView, vHeadBg, ivBack, tvSetting, ivUserLogo, ivUserLogoWarning, ivUserLogoInReview, tvUsername, tvUserNameInReview, ivEdit, tvLevel, llUid, tvUid, tvMediaHome, tvPassport, tvVerifyGo, llIntegral, tvMeIntegralPrompt, tvIntegralPrompt, tvUseIntegral, tvScoreDetail, llNewBean, tvNewBeansDetail, vActivitySignIn, rvCard, rvAqSlide, llLayoutDailyTask, cvDailyTask, rvDailyTask, llLayoutCommmon, rvCommon, llLayoutReporter, rvReporter, llLayoutMore, rvMore);
    }
    // Resources.getResourceName gives the full "package:id/entry" name of the first missing id,
    // for example ending in id/tv_uid.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown instead of returning a partial binding, so every public field
    // is non-null whenever bind returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
