/*
 * Shows the user's points page. The top area has the available points and level, and below it sits
 * a tab strip bound to a ViewPager of fragments loaded through ARouter. On each onResume the
 * phone-binding flag from UserCache decides the layout. If a phone is bound, the prompt is hidden,
 * the top area shown and the points request sent through a lazily created presenter. Otherwise the
 * bind prompt is shown in place of the top area. The presenter answers with handlePersonalIntegral
 * on success or handleError on failure, and onDestroy releases it.
 */
package com.dravator.basic.me.activity;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.utils.DisplayUtil;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.BaseFragmentAdapter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.core.widget.CustomColorTransitionPagerTitleView;
import com.dravator.basic.core.widget.CustomLinePageIndicator;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.logic.user.PersonalIntegralLogic;
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;
import com.dravator.basic.dao.presenter.user.IntegralDetailActivityPresenter;
import com.dravator.basic.dao.utils.SiteUtil;
import com.dravator.basic.dao.wrapper.user.IntegralDetailActivityWrapper;
import com.dravator.basic.me.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

@Route(path = "/me/activity/IntegralDetailActivity")
public class IntegralDetailActivity
        extends BaseActivity<IntegralDetailActivityPresenter>
        implements IntegralDetailActivityWrapper.View {

    ViewPager viewPager;
    private ImageButton left_btn;
    private TextView title_tv;
    private TextView mTvRule;
    private TextView mTvIntegral;
    private TextView mTvLevel;
    private TextView mTvBindPhone;
    private RelativeLayout rlBindPhone;
    private EmptyLayout emptyView;
    private BaseFragmentAdapter viewPagerAdapter;
    private RelativeLayout rlTop;
    private MagicIndicator magicIndicator;

    @Override
    public int getContentView() {
        return R.layout.activity_integral_detail;
    }

    @Override
    public void initData() {
        bindView(rootView);
        ARouter.getInstance().inject(this);
        initToolbar();
        initMagicIndicator();
    }

    private void bindView(View view) {
        left_btn = (ImageButton) view.findViewById(R.id.left_btn);
        title_tv = (TextView) view.findViewById(R.id.title_tv);
        magicIndicator = (MagicIndicator) view.findViewById(R.id.magic_indicator);
        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        mTvRule = (TextView) view.findViewById(R.id.integral_rule);
        mTvIntegral = (TextView) view.findViewById(R.id.integral);
        mTvLevel = (TextView) view.findViewById(R.id.tv_level);
        mTvBindPhone = (TextView) view.findViewById(R.id.tv_bind_phone);
        rlBindPhone = (RelativeLayout) view.findViewById(R.id.rl_bind_phone);
        emptyView = (EmptyLayout) view.findViewById(R.id.empty_view);
        rlTop = (RelativeLayout) view.findViewById(R.id.rl_top);
    }

    /**
     * Tab titles and pages are built under the same SiteUtil.isSiteVariant40() check, so the tab
     * count always equals the page count. The variant site gets one tab, the points detail. Other
     * sites get two: daily tasks at index 0 and points detail at index 1.
     */
    private void initMagicIndicator() {
        String[] titles;
        if (SiteUtil.isSiteVariant40()) {
            titles = new String[]{"积分明细"};
        } else {
            titles = new String[]{"每日任务", "积分明细"};
        }
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The underline indicator takes the app theme color.
                CustomLinePageIndicator linePageIndicator = new CustomLinePageIndicator(context);
                linePageIndicator.setColors(AppThemeInstance.getInstance().getAppThemeColor());
                return linePageIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CustomColorTransitionPagerTitleView colorTransitionPagerTitleView = new CustomColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(IntegralDetailActivity.this.context.getColor(R.color.color_center_text_99_66));
                colorTransitionPagerTitleView.setSelectedColor(IntegralDetailActivity.this.context.getColor(R.color.color_text_00_ff));
                colorTransitionPagerTitleView.setTextSize(14);
                colorTransitionPagerTitleView.setText(titles[index]);
                // Tapping a title moves the pager to that title's index, while
                // ViewPagerHelper.bind below keeps the indicator following pager swipes.
                colorTransitionPagerTitleView.setOnClickListener(view -> viewPager.setCurrentItem(index));
                colorTransitionPagerTitleView.setPadding(DisplayUtil.dp2px(20), 0, DisplayUtil.dp2px(20), 0);
                return colorTransitionPagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);

        List<Fragment> fragmentList = new ArrayList<>();
        if (SiteUtil.isSiteVariant40()) {
            Fragment integralFragment = (Fragment) ARouter.getInstance().build("/me/activity/IntegralFragment").navigation();
            fragmentList.add(integralFragment);
        } else {
            Fragment integralDaysTaskFragment = (Fragment) ARouter.getInstance()
                    .build("/me/IntegralDaysTaskFragment").navigation();
            fragmentList.add(integralDaysTaskFragment);
            Fragment integralFragment = (Fragment) ARouter.getInstance().build("/me/activity/IntegralFragment").navigation();
            fragmentList.add(integralFragment);
        }
        // The adapter is only built when none exists, so a second call would keep the first
        // fragment list and drop the new one.
        if (viewPagerAdapter == null) {
            viewPagerAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragmentList);
        }
        viewPager.setAdapter(viewPagerAdapter);
    }

    private void initToolbar() {
        left_btn.setVisibility(View.VISIBLE);
        left_btn.setImageResource(R.drawable.ic_left_back_black);
        left_btn.setOnClickListener(this::onBackClick);

        title_tv.setText(getText(R.string.string_mine_integral));
        mTvRule.setOnClickListener(v -> onRuleClick());

        // The layout must give tv_bind_phone a GradientDrawable background for this cast. Its fill
        // is then set to the theme accent color.
        GradientDrawable drawable = (GradientDrawable) mTvBindPhone.getBackground();
        drawable.setColor(AppThemeInstance.getInstance().getThemeAccentColor());
        mTvBindPhone.setOnClickListener(v -> onBindPhoneClick());
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Opens the rules page, IntegralRuleActivity, by its route path.
     */
    private static void onRuleClick() {
        ARouterUtils.navigate(null, null, "/me/activity/IntegralRuleActivity");
    }

    private static void onBindPhoneClick() {
        ARouter.getInstance().build("/me/bindPhone").navigation();
    }

    @Override
    public void setPresenter(IntegralDetailActivityWrapper.Presenter presenter) {
        // Any presenter passed here must be an IntegralDetailActivityPresenter or the cast fails.
        this.presenter = (IntegralDetailActivityPresenter) presenter;
    }

    /**
     * Creates the presenter on first use. The request carries no parameters and is identified by
     * PersonalIntegralLogic, the class name that handleError checks against. It runs on every
     * onResume with a bound phone, so coming back from the bind page loads the points.
     */
    private void requestData() {
        if (presenter == null) {
            presenter = new IntegralDetailActivityPresenter(this, this);
        }
        presenter.sendEmptyRequest(PersonalIntegralLogic.class);
    }

    @Override
    public void handlePersonalIntegral(PersonalIntegralResponse response) {
        // The level line is the now_level text plus the grade. A non-empty grade name is appended
        // after two spaces and a label. For example, grade 3 with an empty name shows only the
        // now_level text followed by 3.
        mTvIntegral.setText(String.valueOf(response.getAvailableIntegral()));
        String grade;
        if (!TextUtils.isEmpty(response.getGradeName())) {
            grade = getString(R.string.now_level) + response.getGrade() + "  段位：" + response.getGradeName();
        } else {
            grade = getString(R.string.now_level) + response.getGrade();
        }
        mTvLevel.setText(grade);
        mTvLevel.setVisibility(View.VISIBLE);
    }

    @Override
    public void handleError(boolean isLogic, String error, int errorCode, String errorMsg) {
        // Only a failure of the points request is handled: points fall back to "0" and the level
        // line is hidden. Errors keyed by any other name are ignored.
        if (TextUtils.equals(error, PersonalIntegralLogic.class.getName())) {
            mTvIntegral.setText("0");
            mTvLevel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is destroyed and nulled so no later callback uses it. A later requestData
        // would build a new one.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (UserCache.getInstance().isBindPhone()) {
            rlBindPhone.setVisibility(View.GONE);
            rlTop.setVisibility(View.VISIBLE);
            requestData();
        } else {
            // Without a bound phone, the empty view shows the bind prompt text, and the points
            // area stays hidden until a later resume finds the phone bound.
            emptyView.showState(9, getResources().getString(R.string.bind_phone_prompt));
            rlBindPhone.setVisibility(View.VISIBLE);
            rlTop.setVisibility(View.GONE);
        }
    }


}
