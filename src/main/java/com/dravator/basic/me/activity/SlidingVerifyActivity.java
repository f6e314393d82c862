/*
 * Full-screen activity that hosts a sliding verification web page and returns its result to the
 * caller. initData loads the page inside a routed UrlFragment. When a SlidingVerifyEvent with a
 * non-empty id arrives, the id is returned with RESULT_OK and the screen closes, while Back
 * returns RESULT_CANCELED.
 */
package com.dravator.basic.me.activity;

import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.huawei.hms.adapter.Routes;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.AppConfigHas;
import com.dravator.basic.dao.AppConfigString;
import com.dravator.basic.dao.model.events.SlidingVerifyEvent;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.me.R;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

@Route(path = "/me/activity/SlidingVerifyActivity")
public class SlidingVerifyActivity extends BaseActivity {
    @Override
    public int getContentView() {
        return R.layout.layout_dialog_sliding_verify;
    }

    @Override
    public void initData() {
        List list = ConfigUtils.configList;
        // A configured slidingVerifyUrl takes precedence; without that key the built-in address is
        // used.
        String urlFragment = AppConfigHas.hasAppConfig("slidingVerifyUrl") ? AppConfigString.getAppConfigString("slidingVerifyUrl") : "https://www.news-portal.example//h5/sliding-verify/index.html?hideTopView=1";
        // The fragment comes from the router by path and receives the URL in a WebBean under the
        // web_bean key.
        Fragment fragment = (Fragment) Routes.build("/main/UrlFragment")
                .withParcelable("web_bean", new WebBean(21, "", urlFragment))
                .navigation();
        addFragment(R.id.fl_content, fragment);
    }

    @Override
    public boolean fullScreen() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Set before super.onBackPressed so the caller sees a cancel, since no id was produced.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Subscribe
    public void onSlidingVerifySuc(SlidingVerifyEvent event) {
        // A null event or an empty id is ignored, leaving the screen open.
        if (event == null || TextUtils.isEmpty(event.getId()))
            return;
        Intent intent = new Intent();
        intent.putExtra("slidingVerifyId", event.getId());
        setResult(RESULT_OK, intent);
        finish();
    }
}
