/*
 * Full-screen ad image gallery. It reads an ADDetailResponse from the arguments and builds one
 * PhotoDetailFragment per image through the router. The pages are shown in a pager, and the title
 * is kept in "n/total summary" form in step with the selected page. Because isEventBus returns
 * true, PhotoLongClickEvent posts reach longClick. That opens a bottom dialog configured by
 * AdPicDialogObserver. The dialog and viewPager fields are public so the listener classes can
 * reach them.
 */
package com.dravator.basic.news.live.ad_fragment;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.widget.CommonDialogFragment;
import com.dravator.basic.core.base.BasePresenterFragment;
import com.dravator.basic.dao.model.events.PhotoLongClickEvent;
import com.dravator.basic.dao.model.response.live.ADDetailResponse;
import com.dravator.basic.dao.presenter.news.AdDetailPresenter;
import com.dravator.basic.news.R;
import com.dravator.basic.news.adapter.ADFragmentAdapter;
import com.dravator.basic.news.widget.ViewPagerFixed;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdPicFragment extends BasePresenterFragment<AdDetailPresenter> {
    public CommonDialogFragment dialog;
    public ADDetailResponse adDetail;
    public ViewPagerFixed viewPager;
    public TextView descView;
    public TextView titleView;
    public FrameLayout headLayout;
    /**
     * fragments, summaries and adDetail.getImgList() are filled in the same order, so index i in
     * each refers to the same image.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public final ArrayList<String> summaries = new ArrayList<>();

    @Override
    public final boolean isEventBus() {
        return true;
    }

    @Override
    public final boolean onBackPressed() {
        return false;
    }

    @Override
    public final int layoutRes() {
        // Draw behind a transparent status bar
        Activity currentActivity = getActivity();
        Window window = currentActivity.getWindow();
        // 1280 is SYSTEM_UI_FLAG_LAYOUT_STABLE (256) plus SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN (1024),
        // which lets content lay out under the status bar.
        window.getDecorView().setSystemUiVisibility(1280);
        // Integer.MIN_VALUE is 0x80000000, FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS. setStatusBarColor
        // only takes effect when this flag is set.
        window.addFlags(Integer.MIN_VALUE);
        // Color 0 is fully transparent.
        window.setStatusBarColor(0);
        return R.layout.fragment_ad_pic;
    }

    @Override
    public final void initData() {
        this.titleView = (TextView) this.rootView.findViewById(R.id.tv_title);
        this.descView = (TextView) this.rootView.findViewById(R.id.tv_desc);
        this.viewPager = (ViewPagerFixed) this.rootView.findViewById(R.id.viewpager);
        this.headLayout = (FrameLayout) this.rootView.findViewById(R.id.fl_head);
        // The back button is wired before the argument check, so it works even when no ad data
        // arrives.
        this.rootView.findViewById(R.id.left_btn).setOnClickListener(new AdPicClickListener(this, 0));
        // With no ADDetailResponse in the arguments, only the views and the back button are set
        // up, and the pager stays without an adapter.
        if (getArguments() == null || getArguments().getParcelable(ADDetailResponse.class.getName()) == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = this.headLayout.getLayoutParams();
        Resources resources = activity.getResources();
        // The head spacer takes the platform's status_bar_height, so the content below clears the
        // transparent status bar.
        layoutParams.height = resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"));
        this.headLayout.setLayoutParams(layoutParams);
        ADDetailResponse aDDetailResponse = (ADDetailResponse) getArguments().getParcelable(ADDetailResponse.class.getName());
        this.adDetail = aDDetailResponse;
        // An empty image list leaves the pager, the title and the description untouched.
        if (!aDDetailResponse.getImgList().isEmpty()) {
            for (ADDetailResponse.ADImgResponse aDImgResponse : this.adDetail.getImgList()) {
                Bundle bundle = new Bundle();
                bundle.putString("photo_detail_imgsrc", aDImgResponse.getPath());
                this.fragments.add((Fragment) ARouter.getInstance().build("/news/PhotoDetailFragment").with(bundle).navigation());
                this.summaries.add(aDImgResponse.getSummary());
            }
            ADFragmentAdapter aDFragmentAdapter = new ADFragmentAdapter(getChildFragmentManager(), this.fragments, this.summaries);
            this.viewPager.setAdapter(aDFragmentAdapter);
            this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
                public void onPageScrollStateChanged(int arg0) {
                }

                @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
                public void onPageScrolled(int arg0, float arg1, int arg2) {
                }

                @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
                public void onPageSelected(int i) {
                    // i is zero-based. For example, i = 2 with 5 pages shows "3/5", two tabs, then
                    // the third image's summary.
                    AdPicFragment.this.titleView.setText((i + 1) + "/" + AdPicFragment.this.fragments.size() + "\t\t" + AdPicFragment.this.adDetail.getImgList().get(i).getSummary());
                }
            });
            TextView textView = this.titleView;
            // Page 0 is shown straight after setAdapter without a page change, so its title is set
            // here rather than by the listener.
            textView.setText("1/" + this.fragments.size() + "\t\t" + this.adDetail.getImgList().get(0).getSummary());
            // The description is only updated when there is at least one image.
            if (TextUtils.isEmpty(this.adDetail.getImgDesc())) {
                // An empty description removes the view instead of
                // leaving a blank line.
                this.descView.setVisibility(View.GONE);
            } else {
                this.descView.setText(this.adDetail.getImgDesc());
                this.descView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Runs on the main thread. Each long press builds a new dialog and replaces the one in the
     * dialog field.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void longClick(PhotoLongClickEvent photoLongClickEvent) {
        CommonDialogFragment.Builder builder = new CommonDialogFragment.Builder();
        builder.layoutRes = R.layout.bottom_choose_image_dialog_layout;
        builder.cancelable = true;
        // 80 is Gravity.BOTTOM, which anchors the sheet to the bottom edge.
        builder.gravity = 80;
        builder.windowAnimations = R.style.ActionSheetDialogAnimation;
        builder.canceledOnTouchOutside = true;
        // The observer configures the buttons once the dialog's layout has been inflated.
        this.dialog = builder.create(new AdPicDialogObserver(this));
        this.dialog.show(getChildFragmentManager(), getClass().getName());
    }
}
