/*
 * Builds the MagicIndicator tabs for leader channels. Each title is inflated from a layout, and
 * its text colour is chosen in order of night mode, then the solemn theme, then the default.
 * onSelected applies a selected colour, onDeselected restores the starting colour, and a click
 * moves the bound ViewPager to that tab. The underline is a LeaderPageIndicator, recoloured here
 * for the solemn theme or the app theme colour. selectedPosition is shared by every title this
 * adapter creates.
 */
package com.dravator.basic.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.huawei.hms.adapter.KtRouteBuilderKt;
import com.dravator.basic.common.utils.NightMode;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.main.LeaderChannelBean;
import com.dravator.basic.main.R;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class LeaderNavigatorAdapter extends CommonNavigatorAdapter {
    public final List<LeaderChannelBean> channelList;
    public final ViewPager viewPager;
    /**
     * Starts at -1 so that the first onSelected always recolours. Afterwards, an onSelected for
     * the index already stored skips recolouring. For example, if tab 2 is selected and then tab 2
     * is reported again, nothing changes.
     */
    public int selectedPosition = -1;

    public LeaderNavigatorAdapter(ViewPager viewPager, List<LeaderChannelBean> channelList) {
        this.channelList = channelList;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        return channelList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int position) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        // Inflating with a null parent drops the layout root's XML params, so explicit
        // MATCH_PARENT by WRAP_CONTENT params are supplied on the next line.
        View titleItem = LayoutInflater.from(context).inflate(R.layout.layout_leader_fragment_tab_item, null);
        commonPagerTitleView.setContentView(titleItem, new FrameLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        final TextView title = titleItem.findViewById(R.id.title_view);
        title.setText(channelList.get(position).getName());
        // The starting colour is the same one onDeselected restores, so unselected titles look
        // alike before and after a switch.
        if (NightMode.getInstance().getNightMode()) {
            title.setTextColor(context.getColor(R.color.color_66));
        } else {
            if (AppThemeInstance.getInstance().isSolemn()) {
                title.setTextColor(context.getColor(R.color.color_88));
            } else {
                title.setTextColor(context.getColor(R.color.leader_nav_title_selected));
            }
        }
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int index, int totalCount) {
                // Only the selected branch updates selectedPosition; onDeselected leaves it
                // unchanged.
                if (selectedPosition != index) {
                    selectedPosition = index;
                    if (NightMode.getInstance().getNightMode()) {
                        title.setTextColor(context.getColor(R.color.color_dd));
                    } else if (AppThemeInstance.getInstance().isSolemn()) {
                        title.setTextColor(context.getColor(R.color.color_34));
                    } else {
                        KtRouteBuilderKt.applyNormalTextColor(title);
                    }
                }
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                if (NightMode.getInstance().getNightMode()) {
                    title.setTextColor(context.getColor(R.color.color_66));
                } else {
                    if (AppThemeInstance.getInstance().isSolemn()) {
                        title.setTextColor(context.getColor(R.color.color_88));
                    } else {
                        title.setTextColor(context.getColor(R.color.leader_nav_title_selected));
                    }
                }


            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
            }
        });
        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured per title, so each tab always jumps to its own page.
                viewPager.setCurrentItem(position);
            }
        });
        return commonPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {

        // The indicator's constructor already applies the accent colour; these calls replace it
        // with either the solemn colour or the app theme colour.
        LeaderPageIndicator indicator = new LeaderPageIndicator(context);
        if (AppThemeInstance.getInstance().isSolemn()) {
            indicator.setColors(context.getColor(R.color.color_34));
        } else {
            indicator.setColors(AppThemeInstance.getInstance().getAppThemeColor());
        }
        return indicator;
    }
}
