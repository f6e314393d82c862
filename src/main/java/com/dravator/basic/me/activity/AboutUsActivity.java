/*
 * Shows an about page, reached through the ARouter path /me/AboutUsActivity, with the app's logo,
 * version name, a description with tappable links and two provider lines. initData binds every
 * view from rootView before initToolbar fills them; reversing that order would leave the fields
 * null. The back button runs through the static onLeftButtonClick and handleLeftClick to
 * onViewClicked, which closes the activity.
 */
package com.dravator.basic.me.activity;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.common.utils.ResourceUtil;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.utils.SiteUtil;
import com.dravator.basic.me.R;

@Route(path = "/me/AboutUsActivity")
public class AboutUsActivity extends BaseActivity {

    private TextView tv_version;
    private ImageView ivLogo;
    private TextView tv_description;
    private TextView tv_techProvider;
    private TextView tv_audioProvider;
    private ImageButton leftBtn;
    private TextView titleTv;
    private View mLeftBtn;

    @Override
    public int getContentView() {
        return R.layout.activity_about_us;
    }

    @Override
    public String getStatusBarColor() {
        return null;
    }

    @Override
    public void initData() {
        bindView(rootView);
        ARouter.getInstance();
        ARouter.getInstance().inject(this);
        initToolbar();
        // The logo is looked up at runtime by the mipmap name icon, so the resource must keep that
        // name.
        ImageLoaderUtils.loadImage(1, activity, ivLogo, ResourceUtil.getMipmapId(activity, "icon"), 0.0F);
    }

    private void bindView(View view) {
        tv_version = view.findViewById(R.id.tv_version);
        leftBtn = view.findViewById(R.id.left_btn);
        titleTv = view.findViewById(R.id.title_tv);
        ivLogo = view.findViewById(R.id.iv_logo);
        tv_description = view.findViewById(R.id.description);
        tv_techProvider = view.findViewById(R.id.tv_techProvider);
        tv_audioProvider = view.findViewById(R.id.tv_audioProvider);

        // The lambda sends clicks through the static helper. mLeftBtn is the same left_btn view
        // found a second time.
        View.OnClickListener leftListener = v -> onLeftButtonClick(AboutUsActivity.this, v);
        mLeftBtn = view.findViewById(R.id.left_btn);
        mLeftBtn.setOnClickListener(leftListener);

    }

    private void initToolbar() {
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.me_about_us);
        leftBtn.setVisibility(View.VISIBLE);
        String versionString = AppUtils.getAppVersionName();
        // The version name fills the placeholder in the me_version_name format string taken from
        // resources.
        tv_version.setText(String.format(getResources().getString(R.string.me_version_name), versionString));
        tv_description.setVisibility(View.VISIBLE);
        // LinkMovementMethod makes link spans in the description text respond to taps.
        tv_description.setMovementMethod(LinkMovementMethod.getInstance());
        tv_description.setText(AppThemeInstance.getInstance().getDescription());
        // On this site variant both provider lines are hidden; otherwise they keep the visibility
        // set in the layout.
        if (SiteUtil.isSiteVariant56()) {
            tv_techProvider.setVisibility(View.GONE);
            tv_audioProvider.setVisibility(View.GONE);
        }
    }

    private void handleLeftClick(View v) {
        onViewClicked();
    }

    public static void onLeftButtonClick(AboutUsActivity callingObject, View v) {
        callingObject.handleLeftClick(v);
    }

    private void onViewClicked() {
        finish();
    }

}
