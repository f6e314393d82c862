package com.dravator.basic.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravator.basic.news.R;
import com.dravator.carousel.CarouselView;

/**
 * Views of fragment_letters_detail.
 */
public final class FragmentLettersDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CarouselView carouselView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivAutoPlay;

  @NonNull
  public final TextView tvTimeY;

  @NonNull
  public final TextView tvTimeMd;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumAll;

  private FragmentLettersDetailBinding(@NonNull FrameLayout rootView, @NonNull CarouselView carouselView, @NonNull ImageView ivBg, @NonNull ImageView ivGif, @NonNull ImageView ivBack, @NonNull ImageView ivMore, @NonNull ImageView ivAutoPlay, @NonNull TextView tvTimeY, @NonNull TextView tvTimeMd, @NonNull TextView tvNum, @NonNull TextView tvNumAll) {
    this.rootView = rootView;
    this.carouselView = carouselView;
    this.ivBg = ivBg;
    this.ivGif = ivGif;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.ivAutoPlay = ivAutoPlay;
    this.tvTimeY = tvTimeY;
    this.tvTimeMd = tvTimeMd;
    this.tvNum = tvNum;
    this.tvNumAll = tvNumAll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLettersDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLettersDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_letters_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLettersDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.carousel_view;
      CarouselView carouselView = ViewBindings.findChildViewById(rootView, id);
      if (carouselView == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_gif;
      ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_auto_play;
      ImageView ivAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoPlay == null) {
        break missingId;
      }

      id = R.id.tv_time_y;
      TextView tvTimeY = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeY == null) {
        break missingId;
      }

      id = R.id.tv_time_md;
      TextView tvTimeMd = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeMd == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_num_all;
      TextView tvNumAll = ViewBindings.findChildViewById(rootView, id);
      if (tvNumAll == null) {
        break missingId;
      }

      return new FragmentLettersDetailBinding((FrameLayout) rootView, carouselView, ivBg, ivGif, ivBack, ivMore, ivAutoPlay, tvTimeY, tvTimeMd, tvNum, tvNumAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
