/*
 * Turns a tapped login option into an action chosen by an integer code. Codes 0 and 1 pass the
 * caller's navigateAfterLogin a Bundle flagged as ONE_LOGIN, differing only in loginByCode, and
 * then close the auth page. Code 2, code 3 and every other value start a third-party login through
 * OneLoginView.loginByPlatform, but only when that platform's app is installed. When the app is
 * missing, a toast is shown and no login starts.
 */
package net.dravator.onelogin;

import android.os.Bundle;
import android.view.View;

import com.geetest.onelogin.OneLoginHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.basic.common.utils.DeviceUtils;
import com.dravator.basic.common.utils.HToast;

public final class LoginOptionClickListener implements View.OnClickListener {
    public final int optionType;
    public final OneLoginView view;

    public LoginOptionClickListener(OneLoginView view, int optionType) {
        this.optionType = optionType;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Any code other than 0 to 3 falls to default, so an unexpected value, such as 4 or -1,
        // starts the Weibo login.
        switch (optionType) {
            case 0:
                if (view.callback != null) {
                    Bundle params = new Bundle();
                    params.putBoolean("loginByCode", false);
                    params.putBoolean("ONE_LOGIN", true);
                    ((OneLoginSkipCallback) view.callback).navigateAfterLogin(params);
                }
                // The auth page is dismissed even when callback is null, so tapping option 0 or 1
                // always leaves the page.
                OneLoginHelper.with().dismissAuthActivity();
                break;
            case 1:
                if (view.callback != null) {
                    Bundle params = new Bundle();
                    params.putBoolean("loginByCode", true);
                    params.putBoolean("ONE_LOGIN", true);
                    ((OneLoginSkipCallback) view.callback).navigateAfterLogin(params);
                }
                OneLoginHelper.with().dismissAuthActivity();
                break;
            case 2://微信登录
                if (DeviceUtils.isAppInstalled(view.context, "com.tencent.mm")) {
                    view.loginByPlatform(SHARE_MEDIA.WEIXIN);
                } else {
                    HToast.showResId(R.string.check_we_chat);
                }
                break;
            case 3:
                if (DeviceUtils.isAppInstalled(view.context, "com.tencent.mobileqq")) {
                    view.loginByPlatform(SHARE_MEDIA.QQ);
                } else {
                    HToast.showResId(R.string.check_qq);
                }
                break;
            default:
                if (DeviceUtils.isAppInstalled(view.context, "com.sina.weibo")) {
                    view.loginByPlatform(SHARE_MEDIA.SINA);
                } else {
                    HToast.showResId(R.string.check_wb);
                }
                break;
        }
    }
}
