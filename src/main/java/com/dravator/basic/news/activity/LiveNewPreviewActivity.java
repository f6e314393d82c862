/*
 * Hosts a fragment, looked up through ARouter by route path, that is given one channel's live
 * preview items. initBundle copies the channel alias and the parcelable preview list from the
 * launch bundle into fields. initData then hands both, with type 2, to the fragment and places it
 * in the container. initWidget sets a back icon that finishes the activity and the title text, and
 * hides the divider.
 */
package com.dravator.basic.news.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseTitleActivity;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;
import com.dravator.basic.news.databinding.ActivityLivePreviewBinding;

import java.util.ArrayList;

@Route(path = "/news/activity/LiveNewPreviewActivity")
public class LiveNewPreviewActivity extends BaseTitleActivity<ActivityLivePreviewBinding> {

    private String channelCode;

    private ArrayList<NewsItemBean> livePreviewList;

    @Override
    public boolean initBundle(Bundle bundle) {
        // A null bundle leaves both fields null, and they are still passed to the fragment as null
        // arguments.
        if (bundle != null) {
            channelCode = bundle.getString("channel_alias");
            livePreviewList = bundle.getParcelableArrayList("livePreviewList");
        }
        return super.initBundle(bundle);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // navigation() returns Object, so the result is cast; the route has to resolve to a
        // Fragment for the cast to succeed.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/me/fragment/LiveNewAppointmentFragment")
                .withInt("type", 2)
                .withString("channel_alias", channelCode)
                .withParcelableArrayList("livePreviewList", livePreviewList)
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

    public static void handleBackClick(LiveNewPreviewActivity activity, View v) {
        activity.finish();
    }
}
