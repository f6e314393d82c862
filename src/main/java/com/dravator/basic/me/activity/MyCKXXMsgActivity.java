/*
 * Builds a two-tab message screen. initView sets the title bar, gives the indicator a
 * CommonNavigator that draws one themed title per entry of titles, and binds the indicator to
 * viewPageMsg. initData fills that pager with MyMessageFragment and TranslationMessageFragment,
 * both obtained from ARouter by path. The titles and the fragment list must keep the same length
 * and order, because a title's index is the page it selects.
 */
package com.dravator.basic.me.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.utils.DisplayUtil;
import com.dravator.basic.core.adapter.BaseFragmentAdapter;
import com.dravator.basic.core.base.BaseTitleActivity;
import com.dravator.basic.core.widget.CustomColorTransitionPagerTitleView;
import com.dravator.basic.core.widget.CustomLinePageIndicator;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.me.R;
import com.dravator.basic.me.databinding.ActivityMyCkxxMsgBinding;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/** The site-49 messages page: the push messages and the translator messages, one tab each. */
@Route(path = "/me/MyCKXXMsgActivity")
public class MyCKXXMsgActivity extends BaseTitleActivity<ActivityMyCkxxMsgBinding> {

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar.setLeftIcon(R.drawable.ic_back_black, v -> finish());
        titleBar.setTitle(getString(R.string.me_my_msg));
        // The length of this array sets the number of tabs. Index 0 pairs with the first fragment
        // added in initData, and index 1 with the second.
        String[] titles = {"推送消息", "译员消息"};
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                CustomLinePageIndicator linePageIndicator = new CustomLinePageIndicator(context);
                // The underline takes the app's theme colour when the navigator builds the
                // indicator.
                linePageIndicator.setColors(AppThemeInstance.getInstance().getAppThemeColor());
                return linePageIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CustomColorTransitionPagerTitleView titleView = new CustomColorTransitionPagerTitleView(context);
                titleView.setNormalColor(context.getColor(R.color.color_center_text_99_66));
                titleView.setSelectedColor(context.getColor(R.color.color_text_00_ff));
                titleView.setTextSize(14);
                titleView.setText(titles[index]);
                // A title tap jumps straight to its page with no scroll animation.
                titleView.setOnClickListener(view -> viewBinding.viewPageMsg.setCurrentItem(index, false));
                // Adds 20 dp on each side of every title, converted to pixels.
                titleView.setPadding(DisplayUtil.dp2px(20), 0, DisplayUtil.dp2px(20), 0);
                return titleView;
            }
        });
        viewBinding.magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator's selection in step with pager swipes and scrolls.
        ViewPagerHelper.bind(viewBinding.magicIndicator, viewBinding.viewPageMsg);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        List<Fragment> fragmentList = new ArrayList<>();
        // Each fragment is fetched from ARouter by path and cast. This first one must be the push
        // messages, to match titles[0].
        fragmentList.add((Fragment) ARouter.getInstance().build("/me/MyMessageFragment").navigation());
        fragmentList.add((Fragment) ARouter.getInstance().build("/me/TranslationMessageFragment").navigation());
        viewBinding.viewPageMsg.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), fragmentList));
    }
}
