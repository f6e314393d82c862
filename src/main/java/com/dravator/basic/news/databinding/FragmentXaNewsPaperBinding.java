/*
 * Holds the views of fragment_xa_news_paper, whose NestedScrollView root contains a top view, a
 * CarouselView3 banner, a SpeedProgressBanner indicator, a "more" text, a LinearLayout content
 * block, an image and a front-page RecyclerView. inflate creates the layout and passes it to bind.
 * bind looks the seven children up in a fixed order and builds the binding only when every one is
 * found. Otherwise it throws NullPointerException naming the first absent id.
 */
package com.dravator.basic.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.core.widget.NestedScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravator.basic.core.widget.carousel.SpeedProgressBanner;
import com.dravator.basic.news.R;
import com.dravator.carousel.CarouselView3;

/**
 * Views of fragment_xa_news_paper.
 */
public final class FragmentXaNewsPaperBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed only as View, so its concrete widget class is not assumed.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final CarouselView3 rvBanner;

  @NonNull
  public final SpeedProgressBanner indicator;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final LinearLayout clContent;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RecyclerView rvFrontPage;

  private FragmentXaNewsPaperBinding(@NonNull NestedScrollView rootView, @NonNull View topView, @NonNull CarouselView3 rvBanner, @NonNull SpeedProgressBanner indicator, @NonNull TextView tvMore, @NonNull LinearLayout clContent, @NonNull ImageView ivImg, @NonNull RecyclerView rvFrontPage) {
    this.rootView = rootView;
    this.topView = topView;
    this.rvBanner = rvBanner;
    this.indicator = indicator;
    this.tvMore = tvMore;
    this.clContent = clContent;
    this.ivImg = ivImg;
    this.rvFrontPage = rvFrontPage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXaNewsPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXaNewsPaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params. Passing attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_xa_news_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXaNewsPaperBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id left at the view being sought, which the exception
    // then names.
    missingId: {
      // The order here decides which id is reported when several are missing. For example, with
      // indicator and iv_img both gone, only indicator is named.
      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.rv_banner;
      CarouselView3 rvBanner = ViewBindings.findChildViewById(rootView, id);
      if (rvBanner == null) {
        break missingId;
      }

      id = R.id.indicator;
      SpeedProgressBanner indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // Although named like a constraint layout, this view is bound and cast as a LinearLayout.
      id = R.id.cl_content;
      LinearLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.rv_front_page;
      RecyclerView rvFrontPage = ViewBindings.findChildViewById(rootView, id);
      if (rvFrontPage == null) {
        break missingId;
      }

      // The root must be a NestedScrollView for this cast to succeed.
      return new FragmentXaNewsPaperBinding((NestedScrollView) rootView, topView, rvBanner, indicator, tvMore, clContent, ivImg, rvFrontPage);
    }
    // The missing id's resource name forms the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
