/*
 * A placeholder fragment registered under an ARouter path. newInstance creates it by navigating
 * that route with the channel as a parcelable. initBundle reads the channel back, and the screen
 * shows only a container layout with a white background.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;

@Route(path = "/main/EmptyChannelFragment")
public class EmptyChannelFragment extends BaseFragment {
    private ChannelBean channelBean;

    public static EmptyChannelFragment newInstance(ChannelBean channelBean) {
        // navigation() on a fragment route returns the fragment instance instead of starting a
        // screen; the cast assumes the route resolves to this class.
        return (EmptyChannelFragment) ARouter.getInstance().build("/main/EmptyChannelFragment")
                .withParcelable("channel", channelBean).navigation();
    }

    @Override
    public void initBundle(Bundle savedInstanceState) {
        super.initBundle(savedInstanceState);
        channelBean = savedInstanceState.getParcelable("channel");
    }

    @Override
    public int getLayoutId() {
        return R.layout.xinhua_activity_fragment_container;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        rootView.setBackgroundResource(R.color.white);
    }
}
