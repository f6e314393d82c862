/*
 * Click listener for the two document links in LoginPrivacyPop. Index 0 opens the address held in
 * pop.title and any other index opens pop.content, through the Routes web page route with
 * getHtmlTitle set so the page takes its title from the HTML. Rapid repeat clicks and a link that
 * is still empty are ignored.
 */
package com.dravator.basic.me.widget;

import android.text.TextUtils;
import android.view.View;

import com.huawei.hms.adapter.Routes;
import com.dravator.basic.common.utils.FastClickUtil;
import com.dravator.basic.me.R;

public final class PrivacyLinkClickListener implements View.OnClickListener{

    public final int index;
    public final LoginPrivacyPop pop;

    public PrivacyLinkClickListener(LoginPrivacyPop pop,int index) {
        this.index = index;
        this.pop = pop;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                if (FastClickUtil.isFastClick()) return;
                // PrivacyUrlCallback fills title; while title is null or empty, the click is
                // dropped without navigating.
                if (TextUtils.isEmpty(pop.title)) return;
                Routes.withWebBean(13, null, pop.title, Routes.build("/main/url"),
                        "web_bean")
                        .withBoolean("getHtmlTitle", true)
                        .withTransition(R.anim.activity_open, R.anim.activity_un_anim)
                        .navigation(pop.getContext());
                break;
            default:
                if (FastClickUtil.isFastClick()) return;
                // content is filled by the PrivacyUrlCallback for any index other than 0, and the
                // same empty check applies to it.
                if (TextUtils.isEmpty(pop.content)) return;
                Routes.withWebBean(13, null, pop.content, Routes.build("/main/url"),
                        "web_bean")
                        .withBoolean("getHtmlTitle", true)
                        .withTransition(R.anim.activity_open, R.anim.activity_un_anim)
                        .navigation(pop.getContext());
                break;
        }
    }
}
