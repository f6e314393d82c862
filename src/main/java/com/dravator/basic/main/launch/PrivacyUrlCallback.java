/*
 * Receives the result of PrivacyUtil.checkPrivacyProtocol and stores the page URL that a
 * PrivacyView link will open. Mode 0 writes agreementUrl and any other mode writes privacyUrl.
 */
package com.dravator.basic.main.launch;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.core.utils.PrivacyUtil;

public final class PrivacyUrlCallback implements PrivacyUtil.Callback {
    public final int mode;
    public final PrivacyView view;

    public PrivacyUrlCallback(PrivacyView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onResult(boolean result) {
        switch (mode) {
            case 0:
                PrivacyView privacyView = this.view;
                // A true result keeps the plain page under RetrofitManager.getBaseUrl(); false
                // appends a siteId query parameter to the same page.
                privacyView.agreementUrl = result ? RetrofitManager.getBaseUrl() + "html/agreement.html" : RetrofitManager.getBaseUrl() + "html/agreement.html?siteId=YOUR_SITE_ID";
                return;
            default:
                PrivacyView privacyView2 = this.view;
                privacyView2.privacyUrl = result ? RetrofitManager.getBaseUrl() + "html/privacyStatement.html" : RetrofitManager.getBaseUrl() + "html/privacyStatement.html?siteId=YOUR_SITE_ID";
        }
    }
}
