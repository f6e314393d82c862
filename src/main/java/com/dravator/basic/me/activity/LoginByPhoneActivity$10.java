package com.dravator.basic.me.activity;

import android.view.View;
import android.text.style.ClickableSpan;

import com.dravator.basic.core.utils.PrivacyUtil;

/** The privacy-statement link of the sign-in screen's terms line. */
public final class LoginByPhoneActivity$10 extends ClickableSpan {
    public final LoginByPhoneActivity this$0;

    public LoginByPhoneActivity$10(LoginByPhoneActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onClick(View widget) {
        PrivacyUtil.checkPrivacyProtocol("https://www.news-portal.example/html/privacyStatement.html", result -> this$0.openWeb(!result
                ? "https://www.news-portal.example/html/privacyStatement.html?siteId=YOUR_SITE_ID"
                : "https://www.news-portal.example/html/privacyStatement.html"));
    }
}
