/*
 * Hosts the live-now list fragment under a titled bar with a back button. initData builds the
 * fragment from its route path through Routes.build, forwards the launching intent's extras to it
 * whole, and adds it to the container. initWidget wires the back icon to finish the activity, sets
 * the title and hides the divider.
 */
package com.dravator.basic.news.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseTitleActivity;
import com.dravator.basic.news.R;
import com.dravator.basic.news.databinding.ActivityLiveOnListBinding;

@Route(path = "/news/activity/LiveOnListActivity")
public class LiveOnListActivity extends BaseTitleActivity<ActivityLiveOnListBinding> {

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Without an intent nothing is added and the container stays empty.
        if (getIntent() != null) {
            Fragment fragment = (Fragment) com.huawei.hms.adapter.Routes.build("/news/fragment/LiveOnListFragment")
                    .with(getIntent().getExtras())
                    .navigation();
            addFragment(R.id.fragmentContainer, fragment);

        }
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        titleBar.setLeftIcon(R.drawable.ic_back_black, v -> handleBackClick(this, v));
        titleBar.setTitle(getString(R.string.on_live));
        viewDivider.setVisibility(View.GONE);
    }

    public static void handleBackClick(LiveOnListActivity activity, View v) {
        activity.finish();
    }
}
