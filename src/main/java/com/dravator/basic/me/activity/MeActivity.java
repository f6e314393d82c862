package com.dravator.basic.me.activity;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.me.R;

/** The user centre as a screen of its own (from a web page or a site home's grid): the me page with its back button. */
@Route(path = "/me/meActivity")
public class MeActivity extends BaseActivity {

    @Override
    public int getContentView() {
        return R.layout.activity_me;
    }

    @Override
    public void initData() {
        Fragment fragment = (Fragment) ARouter.getInstance().build("/me/MeStyle3Fragment").withBoolean("isShowBack", true).navigation();
        addFragment(R.id.fragment_container, fragment);
    }
}
