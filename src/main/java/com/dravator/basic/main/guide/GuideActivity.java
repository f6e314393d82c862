/*
 * Shows a swipeable guide made of local mipmap images, then routes onward. onCreate records a
 * per-version flag and turns each configured guide image path into a mipmap id named with the nav
 * prefix. If any ids resolve, they go to GuideAdapter in a ViewPager. If none resolve, the
 * activity routes away after a short delay. A gesture detector watching the pager's touches routes
 * to the main page on a fast left fling from the last page, and an optional overlay button does
 * the same at any time.
 */
package com.dravator.basic.main.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.huawei.hms.adapter.Routes;
import com.dravator.basic.common.utils.ResourceUtil;
import com.dravator.basic.common.utils.SPUtils;
import com.dravator.basic.common.utils.StatusBarUtil;
import com.dravator.basic.core.arouter.FinishCallback;
import com.dravator.basic.core.utils.SystemBarUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.dao.utils.SiteUtil;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.GuideAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/main/GuideActivity")
public class GuideActivity extends Activity {
    /**
     * Joined to each image's file name to form the mipmap resource name looked up in onCreate.
     */
    private static final String PREFIX_GUIDE = "nav";

    /**
     * Adds a rounded, semi-transparent button to the top-right of the container that routes to the
     * main page with clear-top and single-top flags.
     */
    private void addCloseButton(FrameLayout container) {
        TextView closeBtn = new TextView(this);
        closeBtn.setText("关闭");
        closeBtn.setTextColor(android.graphics.Color.WHITE);
        closeBtn.setTextSize(14);
        closeBtn.setOnClickListener(view -> Routes.build("/main/main")
                .withTransition(R.anim.fade_in, R.anim.fade_out)
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(view.getContext(), new FinishCallback(view.getContext())));

        int vPadding = SizeUtils.dp2px(8);
        int hPadding = SizeUtils.dp2px(10);
        // Horizontal padding is doubled to 20 dp against 8 dp vertical, giving a wide pill shape.
        closeBtn.setPadding(hPadding * 2, vPadding, hPadding * 2, vPadding);

        GradientDrawable gd = new GradientDrawable();
        // The eight radii are four x/y pairs, one per corner; all are 20 dp, so every corner
        // rounds equally.
        gd.setCornerRadii(new float[]{hPadding * 2, hPadding * 2, hPadding * 2, hPadding * 2, hPadding * 2, hPadding * 2, hPadding * 2, hPadding * 2});
        gd.setColor(getColor(R.color.black_60));
        closeBtn.setBackground(gd);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP | Gravity.RIGHT;
        // Places the button 10 dp below the status bar height so it clears the status bar area.
        params.topMargin = StatusBarUtil.getStatusBarHeight(this) + hPadding;
        params.rightMargin = hPadding * 2;

        container.addView(closeBtn, params);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        FrameLayout container = findViewById(R.id.container);
        if (SiteUtil.isShowGuideClose()) {
            addCloseButton(container);
        }

        ViewPager viewPager = findViewById(R.id.view_pager);
        // Marks the guide as shown under a key that includes the app version name, so each version
        // name gets its own flag; it is written before any image is checked, so the empty case
        // sets it too.
        SPUtils.putBoolean(GuideActivity.this, "FIRST_INSTALL" + AppUtils.getAppVersionName(), true);
        List<String> guideImageList = AppThemeInstance.getInstance().getGuideImageList();
        List<Integer> resourceList = new ArrayList<>();
        // Stops at the first name with no matching mipmap, so later images are dropped even if
        // they exist; e.g. for a/one.png and a/two.png with only navone present, the guide has one
        // page.
        for (String imgName : guideImageList) {
            String imageNameByPath = getImageNameByPath(imgName);
            int guideIdentifier = ResourceUtil.getMipmapId(this, PREFIX_GUIDE + imageNameByPath);
            if (guideIdentifier == 0)
                break;
            resourceList.add(guideIdentifier);
        }
        // With no pages, routes to the select page when configured, else to the main page, 50 ms
        // after onCreate; returning here skips immersive mode and the pager setup.
        if (resourceList.isEmpty()) {
            if (ConfigUtils.isShowSelectFirst()) {
                viewPager.postDelayed(() -> {
                    toSelectMainActivity(this);
                }, 50);
            } else {
                viewPager.postDelayed(() -> {
                    Routes.build("/main/main")
                            .withTransition(R.anim.fade_in, R.anim.fade_out)
                            .navigation(GuideActivity.this, new FinishCallback(GuideActivity.this));
                }, 50);
            }
            return;
        }
        SystemBarUtils.enableImmersiveMode(this);
        Integer[] guideResIds = resourceList.toArray(new Integer[0]);
        GuideAdapter adapter = new GuideAdapter(this, guideResIds);
        viewPager.setAdapter(adapter);

        final GestureDetector detector = new GestureDetector(
                GuideActivity.this, new GestureDetector.SimpleOnGestureListener() {
            // Needs a leftward travel over 100 px (e.g. x from 600 to 450) and a speed above 1000
            // px/s; on any other page it returns false and the pager pages normally.
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A fast swipe to the left on the last page opens the main page
                if (viewPager.getCurrentItem() == resourceList.size() - 1 && e1.getX() - e2.getX() > 100 && Math.abs(velocityX) > 1000) {
                    viewPager.postDelayed(() -> {
                        Routes.build("/main/main")
                                .withTransition(R.anim.fade_in, R.anim.fade_out)
                                .navigation(GuideActivity.this, new FinishCallback(GuideActivity.this));
                    }, 50);

                    return true;
                }
                return false;
            }
        });
        // Feeds every touch to the detector but returns false, so the ViewPager still receives the
        // events and keeps paging.
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                detector.onTouchEvent(event);
                return false;
            }
        });
    }

    /**
     * Returns the file name between the last slash and the last dot, e.g. img/guide_1.png gives
     * guide_1; gives null for empty input, a path with no slash, or a last dot that is missing or
     * before the last slash.
     */
    private String getImageNameByPath(String imgUrl) {
        if (TextUtils.isEmpty(imgUrl)) {
            return null;
        }
        int length = imgUrl.length();
        int start = imgUrl.lastIndexOf("/") + 1;
        int end = imgUrl.lastIndexOf(".");
        if (start < 1) {
            return null;
        } else if (end > length) {
            return null;
        } else if (start > end) {
            return null;
        }
        return imgUrl.substring(start, end);
    }

    /**
     * Static and takes any Context, which it also passes to the FinishCallback.
     */
    public static void toSelectMainActivity(Context context) {
        Routes.build("/main/SelectFirstActivity")
                .withTransition(R.anim.fade_in, R.anim.fade_out)
                .navigation(context, new FinishCallback(context));
    }
}
