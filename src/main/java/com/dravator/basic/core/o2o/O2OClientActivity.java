package com.dravator.basic.core.o2o;

import android.Manifest;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.R;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.base.MultiActionRunnable;

/**
 * Hosts one O2O page (KEY_O2O_URL); KEY_JUDGE tells the page whether it needs a signed-in user.
 * The page may ask for the user's place, so location access is asked for once it shows.
 */
@Route(path = "/core/activity/O2OClientActivity")
public class O2OClientActivity extends BaseActivity {
    public O2OClientFragment fragment;

    @Override
    public int getContentView() {
        return R.layout.activity_o2o_client;
    }

    @Override
    public void initData() {
        String url = getIntent().getStringExtra("KEY_O2O_URL");
        boolean judge = getIntent().getBooleanExtra("KEY_JUDGE", false);
        fragment = O2OClientFragment.newInstance(url == null ? "" : url, judge, false);
        addFragment(R.id.fl_o2o_container, fragment);
        rootView.post(new MultiActionRunnable(2, this));
    }

    public static void requestPermission(O2OClientActivity activity) {
        activity.pmsLauncher.launch(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
    }

    @Override
    public void onBackPressed() {
        if (fragment == null || !fragment.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
