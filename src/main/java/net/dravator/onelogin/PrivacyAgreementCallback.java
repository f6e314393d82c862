/*
 * Opens the user agreement page once PrivacyUtil reports the agreement state. When isAgreement is
 * false, the URL carries a siteId query parameter; otherwise the plain agreement URL is used. In
 * both cases the page title is read from the HTML.
 */
package net.dravator.onelogin;

import android.content.Context;

import com.huawei.hms.adapter.Routes;
import com.dravator.basic.core.utils.PrivacyUtil;

public final class PrivacyAgreementCallback implements PrivacyUtil.Callback {
    public final Context context;

    public PrivacyAgreementCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onResult(boolean isAgreement) {
        Routes.withWebBean(13, null,
                        (!isAgreement) ? "https://app.example/html/agreement.html?" + "siteId=YOUR_SITE_ID" : "https://app.example/html/agreement.html",
                        Routes.build("/main/url"),
                        "web_bean")
                .withBoolean("getHtmlTitle", true)
                .withTransition(R.anim.activity_open, R.anim.activity_un_anim)
                .navigation(context);
    }
}
