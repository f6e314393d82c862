/*
 * A variant of the middle-width indicator home page that uses its own home channel code and always
 * paints the selected tab title in one fixed color. It overrides every home, service and
 * frequent-service result callback with an empty body, so those results change nothing here.
 */
package com.dravator.basic.main.fragment;

import android.graphics.Color;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.model.response.main.SGYHomeMergeData;
import com.dravator.basic.dao.model.response.news.MiniProgramBeanResult;
import com.dravator.basic.dao.model.response.news.ServiceBeanResult;
import com.dravator.basic.dao.presenter.main.MainNewsFragmentPresenter;

import io.reactivex.Observable;

@Route(path = "/main/MainSgyFragment")
public class MainSgyFragment extends MiddleWidthIndicatorMainFragment {
    @Override
    public String getHomeChannelCode() {
        // Replaces the parent's home channel code with a fixed one.
        return "sgy4";
    }

    @Override
    public int getMiddleIndicatorSelectedTextColor() {
        // The same color for every channel, with no festive check.
        return Color.parseColor("#FF007EFF");
    }

    @Override
    public void handleHomeResult(MainNewsFragmentPresenter.HomeMergeData result) {
    }

    @Override
    public void handleSGYHomeResult(SGYHomeMergeData homeData, Observable channelResultObservable) {
    }

    @Override
    public void handleSGYServiceResult(SGYHomeMergeData homeData) {
    }

    @Override
    public void handleUserFrequentServiceResult(ServiceBeanResult result) {
    }

    @Override
    public void handleSGYUserFrequentServiceResult(MiniProgramBeanResult result) {
    }
}
