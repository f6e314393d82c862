/*
 * Shows the inherited channelList as a row of tabs bound to the view pager. Each tab is titled
 * with its channel's name, gray normally and in the app theme color when selected. It also
 * supplies an error fallback that logs the failure and yields an empty list in its place.
 */
package com.dravator.basic.main.fragment;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.utils.ViewPagerBindHelper;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.main.widget.MainChannelTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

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
        // The navigator is kept in the inherited commonNavigator field so it can be notified
        // later.
        commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(new ChannelTabAdapter(this));
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerBindHelper.bindViewPager(magicIndicator, viewPager);
    }

    /**
     * The fallback is typed as Object, so the caller has to cast it to an Observable of a list.
     */
    public static Object onLoadError(Throwable throwable) {
        throwable.printStackTrace();
        return Observable.just(new ArrayList<>());
    }

    /** Tabs of NuanRongRongFragment: one per child channel; a tap shows its page. */
    public static final class ChannelTabAdapter extends CommonNavigatorAdapter {
        /**
         * Kept so the count and titles read the fragment's current channelList.
         */
        public final NuanRongRongFragment fragment;

        public ChannelTabAdapter(NuanRongRongFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public int getCount() {
            // Read on each call, so a changed channelList only shows after the navigator is
            // notified.
            return fragment.channelList.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, int index) {
            MainChannelTitleView titleView = new MainChannelTitleView(context);
            // DIP units keep the size fixed regardless of the user's font scale.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
            titleView.setText(fragment.channelList.get(index).getName());
            titleView.setNormalColor(Color.GRAY);
            titleView.setSelectedColor(AppThemeInstance.getInstance().getAppThemeColor());
            // The listener receives the tab index and this adapter; the number between them is
            // passed through as it stands.
            titleView.setOnClickListener(new ChildPageSwitchListener(index, 27, this));
            return titleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // No indicator is drawn, so selection shows only through the title color.
            return null;
        }
    }
}
