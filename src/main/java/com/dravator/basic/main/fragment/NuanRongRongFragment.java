package com.dravator.basic.main.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.utils.ViewPagerBindHelper;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * The "eerds_nuanrongrong" channel page: the channel's child channels as tabs over their pages;
 * a failed source of its page counts as an empty list.
 */
@Route(path = "/main/fragment/NuanRongRongFragment")
public class NuanRongRongFragment extends ChildChannelFragment {

    @Override
    public void initMagicIndicator() {
        commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(new NuanRongRongFragment$2(this));
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerBindHelper.bindViewPager(magicIndicator, viewPager);
    }

    public static Object onLoadError(Throwable throwable) {
        throwable.printStackTrace();
        return Observable.just(new ArrayList<>());
    }
}
