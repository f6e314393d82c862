package com.dravator.basic.main.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.SystemBarUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;

/**
 * The page of one substation, opened from the substation lists (SubstationListFragment) and the local search with
 * the substation channel under "channel": the channel's name heads it in the app's theme colour, as MASRadioActivity
 * heads a SubstationDetailFragment, and SubstationDetailFragment shows the channel below.
 */
@Route(path = "/main/SubstationDetailActivity")
public class SubstationDetailActivity extends BaseActivity {

    @Override
    public int getContentView() {
        return R.layout.activity_news;
    }

    @Override
    public boolean fullScreen() {
        return true;
    }

    @Override
    public void initData() {
        ChannelBean channel = getIntent().getParcelableExtra("channel");
        int appThemeColor = AppThemeInstance.getInstance().getAppThemeColor();
        SystemBarUtils.setStatusBarColor2(this, appThemeColor);
        SystemBarUtils.resetStatusBarStyle(this);
        rootView.findViewById(R.id.toolbar).setBackgroundColor(appThemeColor);
        TextView titleTv = rootView.findViewById(R.id.title_tv);
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setTextColor(getColor(com.dravator.basic.core.R.color.white));
        titleTv.setText(channel.getName());
        ImageButton leftBtn = rootView.findViewById(R.id.left_btn);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(R.drawable.ic_back_white);
        leftBtn.setOnClickListener(v -> finish());
        Fragment fragment = (Fragment) ARouter.getInstance().build("/main/SubstationDetailFragment").with(getIntent().getExtras()).navigation();
        addFragment(R.id.fl_content, fragment);
    }
}
