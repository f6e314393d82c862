/*
 * Receives the server check from PrivacyUtil and stores the agreement address (urlIndex 0) or the
 * privacy statement address (any other index) on LoginPrivacyPop, where PrivacyLinkClickListener
 * reads it. The default server gets the plain page address; otherwise a site query parameter is
 * added to it.
 */
package com.dravator.basic.me.widget;

import com.dravator.basic.core.utils.PrivacyUtil;

public final class PrivacyUrlCallback implements PrivacyUtil.Callback {

    public final LoginPrivacyPop pop;
    public final int urlIndex;

    public PrivacyUrlCallback(LoginPrivacyPop pop, int urlIndex) {
        this.urlIndex = urlIndex;
        this.pop = pop;
    }

    @Override
    public final void onResult(boolean isDefaultServer) {
        // Each instance writes only one of the two fields, so filling both links takes one
        // callback with index 0 and one with another index.
        switch (urlIndex) {
            case 0:
                if (isDefaultServer) {
                    pop.title = "https://www.city-news.example/html/agreement.html";
                } else {
                    pop.title = "https://www.city-news.example/html/agreement.html?siteId=YOUR_SITE_ID";
                }
                break;
            default:
                if (isDefaultServer) {
                    pop.content = "https://www.city-news.example/html/privacyStatement.html";
                } else {
                    pop.content = "https://www.city-news.example/html/privacyStatement.html?siteId=YOUR_SITE_ID";
                }
                break;
        }
    }
}
