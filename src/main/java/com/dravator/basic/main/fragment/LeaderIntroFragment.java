/*
 * Shows an HTML introduction read from the bundle key "KEY_INTRO" in a WebView; initWidget loads
 * whatever initBundle stored.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;
import android.webkit.WebView;

import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.main.R;

/**
 * Leader introduction page: shows the HTML passed under "KEY_INTRO".
 */
public class LeaderIntroFragment extends BaseFragment {
    private String introHtml;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_leader_intro;
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            introHtml = bundle.getString("KEY_INTRO");
        }
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        WebView webView = rootView.findViewById(R.id.web_view);
        // A missing intro loads an empty page. With a null base URL, relative links in the HTML
        // have nothing to resolve against.
        webView.loadDataWithBaseURL(null, introHtml == null ? "" : introHtml, "text/html", "utf-8", null);
    }
}
