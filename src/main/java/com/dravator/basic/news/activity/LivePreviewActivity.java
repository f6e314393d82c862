/*
 * Hosts an appointment fragment for a list of live previews. initBundle keeps the parcelable list
 * from the launch bundle, or leaves it null when there is no bundle. initData routes to the
 * fragment by path through ARouter, giving it type 2 and the list, and adds it to the container.
 * initWidget sets a back icon that finishes the activity and the title, and hides the divider.
 */
package com.dravator.basic.news.activity;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseTitleActivity;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;
import com.dravator.basic.news.databinding.ActivityLivePreviewBinding;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/news/activity/LivePreviewActivity")
public class LivePreviewActivity extends BaseTitleActivity<ActivityLivePreviewBinding> {

    private List<NewsItemBean> livePreviewList;

    @Override
    public boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            livePreviewList = bundle.getParcelableArrayList("livePreviewList");
        }
        return super.initBundle(bundle);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The field is typed List but is only filled by getParcelableArrayList, so the cast back
        // to ArrayList holds, and a null list casts to null.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/me/fragment/LiveAppointmentFragment")
                .withInt("type", 2)
                .withParcelableArrayList("livePreviewList", (ArrayList<? extends Parcelable>) livePreviewList)
                .navigation();
        addFragment(R.id.fragmentContainer, fragment);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        titleBar.setLeftIcon(R.drawable.ic_back_black, v -> handleBackClick(this, v));
        titleBar.setTitle(getString(R.string.live_preview));
        viewDivider.setVisibility(View.GONE);
    }

    public static void handleBackClick(LivePreviewActivity activity, View v) {
        activity.finish();
    }
}
