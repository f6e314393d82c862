/*
 * A web view that sets up its display, names the JavaScript bridge and rewrites the user agent
 * before each page load. Both constructors give it a transparent background and a hardware layer
 * on Android 10 and later or on emulators. Every `loadUrl` call goes through
 * `loadUrlWithUserAgent`. That method takes the engine's original agent, captured once, and
 * appends app, site, user, status bar and theme tokens. Integral system URLs also get timestamp,
 * openId and signature tokens. `destroy` moves to a software layer first and ignores any throwable
 * from either step.
 */
package com.dravator.basic.core.widget.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.tencent.smtt.sdk.WebSettings;
import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.common.utils.MD5Utils;
import com.dravator.basic.common.utils.PhoneUtil;
import com.dravator.basic.common.utils.StatusBarUtil;
import com.dravator.basic.core.widget.comment.ScreenUtil;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.AppConfigHas;
import com.dravator.basic.dao.AppConfigBoolean;
import com.dravator.basic.dao.utils.AppIdUtils;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.dao.utils.SiteUtil;
import com.dravator.client.ClientUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 增强WebView
 */
@SuppressLint({"SetJavaScriptEnabled"})
public class X5WebView extends X5BridgeWebView {

    // The engine's agent before any app tokens were added. Each load rebuilds the agent from this
    // base, so tokens are replaced rather than piling up.
    private String defaultUserAgent;

    public X5WebView(Context context) {
        super(context);
        this.getView().setClickable(true);
        setBackgroundColor(0);
        // Android 10+ always gets a hardware layer; older versions get one only on an emulator and
        // otherwise keep the default layer type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else if (PhoneUtil.isEmulator()) {
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    }

    // Does the same setup as the single-argument constructor, for views inflated from layout XML.
    public X5WebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.getView().setClickable(true);
        setBackgroundColor(0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else if (PhoneUtil.isEmulator()) {
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    }

    @Override
    public final void addJavascriptInterface(Object object, String name) {
        // A null or empty name falls back to "jsInterface", so page scripts always have a name to
        // reach the object by.
        super.addJavascriptInterface(object, TextUtils.isEmpty(name) ? "jsInterface" : name);
    }

    @Override
    public final void destroy() {
        try {
            // Each step has its own try, so a failure while switching the layer still lets the
            // parent destroy run.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        } catch (Throwable ignore) {

        }
        try {
            super.destroy();
        } catch (Throwable ignore) {

        }
    }

    @Override
    public final void loadUrl(String url) {
        // Because this is final, every page load on this view goes through the agent rebuild
        // below.
        loadUrlWithUserAgent(url);
    }

    public final void loadUrlWithUserAgent(String url) {

        List domainList = ConfigUtils.defaultDomains;

        WebSettings webSettings = getSettings();
        String userAgentString = webSettings.getUserAgentString();

        // This is the marker token. At most one site-variant token is added to it, since the
        // branches are exclusive.
        String userAgent = "dravator MediaConvergenceXinhua xyApp";
        if (SiteUtil.isSiteVariant23()) {
            userAgent += " hyApp";
        } else if (SiteUtil.isSiteVariant32()) {
            userAgent += " xkyApp";
        } else if (SiteUtil.isSiteVariant33()) {
            userAgent += " pdmiryun";
        } else if (SiteUtil.isSiteVariant21()) {
            userAgent += " dgappmessenger";
        }

        // The base is captured only once, and only while the current agent lacks the marker. This
        // stops an already-rewritten agent from becoming the base.
        if (defaultUserAgent == null && !userAgentString.contains(userAgent)) {
            defaultUserAgent = userAgentString;
        }
        // A page's script call (javascript:) keeps the user agent of the page it runs in.
        if (defaultUserAgent != null && !TextUtils.isEmpty(url) && !url.startsWith("javascript:")) {
            StringBuilder sb = new StringBuilder(defaultUserAgent);
            UserCache userCache = UserCache.getInstance();
            //如果是积分系统，需要UA添加
            if (ClientUtils.isClientIntegralUrl(url)) {
                // The sign is md5(openId + md5(openId + yyyyMMdd of this instant) + timestamp). A
                // null openId is concatenated as the text "null".
                long timesTamp = System.currentTimeMillis();
                String openId = userCache.getOpenId();
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
                Date date = new Date(timesTamp);
                String sign = MD5Utils.md5(openId + MD5Utils.md5(openId + dateFormat.format(date)) + timesTamp);
                sb.append(" timesTamp/").append(timesTamp).append(" openId/").append(openId).append(" sign/").append(sign);
            }
            boolean isUAAddMediaList = false;
            // An explicit app config value wins; without one, only site variant 17 adds the media
            // list.
            if (AppConfigHas.hasAppConfig("isUAAddMediaList")) {
                isUAAddMediaList = AppConfigBoolean.getAppConfigBoolean("isUAAddMediaList");
            } else {
                isUAAddMediaList = SiteUtil.isSiteVariant17();
            }
            if (isUAAddMediaList) {
                String userMediaList = userCache.getUserMediaList();
                if (!TextUtils.isEmpty(userMediaList)) {
                    sb.append(" mediaList/").append(userMediaList);
                }
            }

            String userId = userCache.getUserId();
            // The status bar height is divided by ScreenUtil.density and rounded half up. For
            // example, 77 at density 3 gives 25.67 + 0.5, which truncates to 26.
            int statusBarHeight = (int) (StatusBarUtil.getStatusBarHeight(getContext()) / ScreenUtil.density + 0.5f);
            AppThemeInstance instance = AppThemeInstance.getInstance();
            // A null userId becomes an empty value. If the base is unknown, the URL is empty or it
            // is a javascript: call, the agent is left unchanged.
            webSettings.setUserAgentString(sb.append(" ").append(userAgent)
                    .append(" appId/").append(AppIdUtils.getAppId())
                    .append(" userId/").append(userId != null ? userId : "")
                    .append(" DV/").append(15)
                    .append(" currentSiteId/").append(instance.getSiteId())
                    .append(" currentSiteVersion/").append(AppUtils.getAppVersionName())
                    .append(" statusBarHeight/").append(statusBarHeight)
                    .append(" subjectColor/").append(instance.getThemeColor())
                    .toString());
        }
        // An empty URL shows an error toast and loads nothing; the agent step above has already
        // been skipped for it.
        if (TextUtils.isEmpty(url)) {
            HToast.show("链接有误");
            return;
        }
        super.loadUrl(url);
    }

}
