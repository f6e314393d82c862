package com.dravator.basic.main.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.main.R;

/**
 * The e-paper page (route /main/epaperActivity): the period picked in the period picker (extra "lastPeriod"), or,
 * from the paper links and the home's paper button, the newest period ("openList" opens its page list first),
 * read in the e-paper tab's ReadNewsFragment with its back button.
 */
@Route(path = "/main/epaperActivity")
public class EPaperActivity extends BaseActivity {

    @Override
    public int getContentView() {
        return R.layout.activity_epaper;
    }

    @Override
    public boolean fullScreen() {
        return true;
    }

    @Override
    public void initData() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("lastPeriodBean", getIntent().getParcelableExtra("lastPeriod"));
        bundle.putBoolean("openList", getIntent().getBooleanExtra("openList", false));
        bundle.putBoolean("SHOW_LEFT_BACK", true);
        Fragment fragment = (Fragment) ARouter.getInstance().build("/main/paperFragment").with(bundle).navigation();
        addFragment(R.id.fl_content, fragment);
    }
}
