/*
 * A click listener that opens one of three atlas entries on a SixShuangFragment for a fixed
 * NewsItemBean, with the entry chosen by kind.
 */
package com.dravator.basic.main.fragment;

import android.view.View;

import com.dravator.basic.dao.model.response.news.NewsItemBean;

public final class SixShuangClickListener implements View.OnClickListener {
    /**
     * The news item captured when the listener is built; every click passes this same bean rather
     * than one looked up from the view.
     */
    public final NewsItemBean bean;
    public final int kind;
    public final SixShuangFragment fragment;

    public SixShuangClickListener(SixShuangFragment fragment, NewsItemBean bean, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 opens the first atlas item, 1 the second, and any other value the third.
        switch (this.kind) {
            case 0:
                SixShuangFragment.openFirstAtlasItem(this.fragment, this.bean, view);
                break;
            case 1:
                SixShuangFragment.openSecondAtlasItem(this.fragment, this.bean, view);
                break;
            default:
                SixShuangFragment.openThirdAtlasItem(this.fragment, this.bean, view);
        }

    }
}
