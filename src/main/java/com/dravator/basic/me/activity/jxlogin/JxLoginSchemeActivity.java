/*
 * Handles an incoming link carrying another app's details. Links with no data, or whose path lacks
 * "receive_scheme", are rejected. Five query parameters are copied into a bundle flagged
 * IS_JX_AUTH, and the user is routed straight to JxAuthActivity when logged in with a bound phone,
 * to the bind-phone route when logged in without one, and to JxLoginActivity otherwise, which
 * forwards the same bundle to JxAuthActivity after login.
 */
package com.dravator.basic.me.activity.jxlogin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.core.arouter.FinishCallback;
import com.dravator.basic.dao.appConfig.UserCache;

public class JxLoginSchemeActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        if (uri == null) {
            HToast.show("数据异常");
            finish();
            return;
        }
        String path = uri.getPath();
        if (TextUtils.isEmpty(path) || !path.contains("receive_scheme")) {
            HToast.show("数据异常");
            finish();
            return;
        }

        // Absent parameters come back as null and are stored as null.
        String siteId = uri.getQueryParameter("siteId");
        String appName = uri.getQueryParameter("appName");
        String logo = uri.getQueryParameter("logo");
        String packageName = uri.getQueryParameter("packageName");
        String resultActivity = uri.getQueryParameter("resultActivity");


        Bundle bundle = new Bundle();
        bundle.putString("siteId", siteId);
        bundle.putString("appName", appName);
        bundle.putString("logo", logo);
        bundle.putString("packageName", packageName);
        bundle.putString("resultActivity", resultActivity);

        bundle.putBoolean("IS_JX_AUTH", true);

        if (UserCache.getInstance().isLogin()) {
            if (UserCache.getInstance().isBindPhone()) {
                Intent intent = new Intent(this, JxAuthActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
                return;
            }

            // Unlike the other two branches, this one doesn't call finish directly.
            ARouter.getInstance().build("/me/bindPhone").with(bundle)
                    .navigation(this, new FinishCallback(this));
        } else {
            //登录
            Intent intent = new Intent(this, JxLoginActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        }

    }

}
