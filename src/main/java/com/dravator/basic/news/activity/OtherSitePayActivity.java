/*
 * Shows a routed fragment full-screen under a transparent status bar with light icons. initData
 * first sets up the window and turns off dark status-bar icons, both through the vendor helpers
 * and through the standard flag. Only then does it pass the otherSite extra and type 1 to the
 * fragment and add it to the pay frame.
 */
package com.dravator.basic.news.activity;

import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.utils.StatusBarUtil;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.news.R;

@Route(path = "/news/OherSitePayActivity")
public class OtherSitePayActivity extends BaseActivity {


    @Override
    public int getContentView() {
        return R.layout.activity_oher_site_pay;
    }

    @Override
    public String getStatusBarColor() {
        return null;
    }

    @Override
    public void initData() {
        Window window = getWindow();
        //设置状态栏透明
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Layout-fullscreen with layout-stable draws content under the status bar while keeping
        // the inset values fixed.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // setStatusBarColor only takes effect while the window draws its own system bar
        // backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        StatusBarUtil.setMiuiStatusBarDarkMode(activity, false);
        StatusBarUtil.setMeizuStatusBarDarkMode(activity, false);

        // Reading the current flags first keeps the fullscreen bits set above when the
        // light-status-bar bit is cleared.
        int vis = activity.getWindow().getDecorView().getSystemUiVisibility();
        activity.getWindow().getDecorView().setSystemUiVisibility(vis & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // A missing extra gives null, which is passed on to the fragment unchanged.
        String otherSite = getIntent().getStringExtra("otherSite");
        Fragment fragment = (Fragment) ARouter.getInstance().build("/news/NonPublicFragment")
                .withString("otherSite", otherSite)
                .withInt("type", 1)
                .navigation();
        addFragment(R.id.pay_frame_layout, fragment);

    }


}
