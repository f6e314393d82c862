/*
 * Runnable that applies a Spanned text to a SpannableTextView for a news item through one of two
 * static NewsCardViewHolder methods. The kind is fixed by which constructor was used, not passed
 * in.
 */
package com.dravator.basic.core.holder;

import android.text.Spanned;

import com.dravator.basic.core.widget.text.SpannableTextView;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

public final class SpannableTextRunnable implements Runnable {
    // selects which text update runs
    public final int kind;
    public final SpannableTextView view;
    public final NewsItemBean bean;
    public final Spanned spanned;
    public final XYBaseViewHolder holder;

    @Override
    public final void run() {
        int i = this.kind;
        if (i == 0) {
            NewsCardViewHolder.applySpannedText(this.view, this.bean, this.spanned, this.holder);
        } else {
            NewsCardViewHolder.reapplySpannedText(this.view, this.bean, this.spanned, this.holder);
        }
    }

    /**
     * This argument order sets kind 0, so run calls applySpannedText.
     */
    public SpannableTextRunnable(SpannableTextView spannableTextView, NewsItemBean newsItemBean, Spanned spanned, XYBaseViewHolder xYBaseViewHolder) {
        this.kind = 0;
        this.view = spannableTextView;
        this.bean = newsItemBean;
        this.spanned = spanned;
        this.holder = xYBaseViewHolder;
    }

    /**
     * Only the reordered parameter list tells this constructor apart; it sets kind 1, so run calls
     * reapplySpannedText.
     */
    public SpannableTextRunnable(NewsItemBean newsItemBean, XYBaseViewHolder xYBaseViewHolder, SpannableTextView spannableTextView, Spanned spanned) {
        this.kind = 1;
        this.bean = newsItemBean;
        this.holder = xYBaseViewHolder;
        this.view = spannableTextView;
        this.spanned = spanned;
    }
}
