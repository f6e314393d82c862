package com.dravator.basic.me.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseTitleActivity;
import com.dravator.basic.me.R;
import com.dravator.basic.news.databinding.ActivityLivePreviewBinding;

/**
 * The user's live bookings ("直播预约", innerModule:53): LiveNewAppointmentFragment with type 1, which
 * asks the new live platform for the user's booked lives instead of the general previews (type 2).
 */
@Route(path = "/me/activity/LiveNewAppointmentActivity")
public class LiveNewAppointmentActivity extends BaseTitleActivity<ActivityLivePreviewBinding> {

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Fragment fragment = (Fragment) ARouter.getInstance().build("/me/fragment/LiveNewAppointmentFragment")
                .withInt("type", 1)
                .navigation();
        addFragment(R.id.fragmentContainer, fragment);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        titleBar.setLeftIcon(R.drawable.ic_back_black, v -> finish());
        titleBar.setTitle(getString(R.string.live_appointment));
        viewDivider.setVisibility(View.GONE);
    }
}
