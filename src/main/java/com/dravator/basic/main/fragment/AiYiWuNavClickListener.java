/*
 * Routes a navigation item click to one of two static handlers in MainAiYiWuFragment, passing
 * along the fragment, the NavListBean bound at construction and the clicked view.
 */
package com.dravator.basic.main.fragment;

import android.view.View;

import com.dravator.basic.dao.model.response.config.NavListBean;

public final class AiYiWuNavClickListener implements View.OnClickListener {
    /**
     * Picks the handler: 0 goes to onAlternateNavClick, and every other value, including
     * negatives, goes to onCommonNavClick.
     */
    public final int type;
    public final NavListBean navListBean;
    public final MainAiYiWuFragment fragment;

    public AiYiWuNavClickListener(MainAiYiWuFragment mainAiYiWuFragment, NavListBean navListBean, int i) {
        this.type = i;
        this.fragment = mainAiYiWuFragment;
        this.navListBean = navListBean;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        MainAiYiWuFragment mainAiYiWuFragment = this.fragment;
        NavListBean navListBean = this.navListBean;
        switch (i) {
            case 0:
                MainAiYiWuFragment.onAlternateNavClick(mainAiYiWuFragment, navListBean, view);
                return;
            default:
                MainAiYiWuFragment.onCommonNavClick(mainAiYiWuFragment, navListBean, view);
                return;
        }
    }
}
