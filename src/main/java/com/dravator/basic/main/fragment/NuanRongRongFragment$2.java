package com.dravator.basic.main.fragment;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.main.widget.MainChannelTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/** Tabs of NuanRongRongFragment: one per child channel; a tap shows its page. */
public final class NuanRongRongFragment$2 extends CommonNavigatorAdapter {
    public final NuanRongRongFragment this$0;

    public NuanRongRongFragment$2(NuanRongRongFragment fragment) {
        this.this$0 = fragment;
    }

    @Override
    public int getCount() {
        return this$0.channelList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        MainChannelTitleView titleView = new MainChannelTitleView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
        titleView.setText(this$0.channelList.get(index).getName());
        titleView.setNormalColor(Color.GRAY);
        titleView.setSelectedColor(AppThemeInstance.getInstance().getAppThemeColor());
        titleView.setOnClickListener(new ChildPageSwitchListener(index, 27, this));
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }
}
