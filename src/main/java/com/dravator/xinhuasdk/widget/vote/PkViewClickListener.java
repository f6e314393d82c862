/*
 * Handles a click on one of PkView's two name labels. Index 0 records a positive vote and any
 * other index records a negative one. Each branch increments that side's count and the total,
 * hides the centre logo, and shows the chosen side's supporter icon. It then strips both label
 * backgrounds, recolours both labels, replaces the names with formatted counts, and disables both
 * labels. Finally it notifies the PkListener and posts an animation that redraws both progress
 * bars.
 */
package com.dravator.xinhuasdk.widget.vote;

import android.view.View;

public final class PkViewClickListener implements View.OnClickListener {
    /**
     * Set once per label by PkView's constructor: 0 for the positive label, 1 for the negative
     * label.
     */
    public final int index;

    public PkViewClickListener(PkView pkView, int i) {
        this.index = i;
        this.pkView = pkView;
    }

    public final PkView pkView;

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 0:
                PkView pkView = this.pkView;

                pkView.getIvPositive().setVisibility(View.VISIBLE); // show icon
                pkView.getIvPKLogo().setVisibility(View.GONE); // hide center icon
                // The counts change before the labels are rewritten and the listener runs, so both
                // already see the new values.
                pkView.setPositiveNumber(pkView.getPositiveNumber() + 1);
                pkView.setTotalNumber(pkView.getTotalNumber() + 1);
                pkView.getTvNegativeName().setBackground(null); // remove background
                pkView.getTvPositiveName().setBackground(null); // remove background
                pkView.getTvNegativeName().setTextColor(pkView.supportedTextColor); // change text color
                pkView.getTvPositiveName().setTextColor(pkView.supportedTextColor); // change text color
                // Both labels are disabled, not just the tapped one, so the view accepts only one
                // vote in total.
                pkView.getTvPositiveName().setEnabled(false);
                pkView.getTvNegativeName().setEnabled(false);
                // From here on the labels show counts instead of names. Example: a positive count
                // of 9999 becomes 10000 and is shown as "1.0w".
                pkView.getTvPositiveName().setText(PkView.formatCount(pkView.getPositiveNumber()));
                pkView.getTvNegativeName().setText(PkView.formatCount(pkView.getNegativeNumber()));

                PkListener listener = pkView.listener;
                if (listener != null) {
                    listener.onPositiveClick();
                }
                // The animation is posted to the bar's message queue, so it runs after this click
                // handler returns.
                pkView.getPositivePb().post(new Runnable() {
                    @Override
                    public final void run() {

                        // Both bars use totalNumber + 2 as the denominator. Example: positive 3,
                        // negative 1, total 4 gives 3 / 6 → 50 and 1 / 6 → 16.67, rounded up to
                        // 17.
                        PkView.animateProgress(pkView, pkView.getPositivePb(), pkView.getPositiveNumber(), pkView.getTotalNumber() + 2);
                        PkView.animateProgress(pkView, pkView.getNegativePb(), pkView.getNegativeNumber(), pkView.getTotalNumber() + 2);
                    }
                });
                break;
            // Any index other than 0 lands here. Apart from the order of the text and enable
            // calls, it mirrors the positive branch for the negative side.
            default:
                PkView pkView2 = this.pkView;
                pkView2.getIvPKLogo().setVisibility(View.GONE);
                pkView2.getIvNegative().setVisibility(View.VISIBLE);
                pkView2.setNegativeNumber(pkView2.getNegativeNumber() + 1);
                pkView2.setTotalNumber(pkView2.getTotalNumber() + 1);
                pkView2.getTvNegativeName().setBackground(null);
                pkView2.getTvPositiveName().setBackground(null);
                pkView2.getTvNegativeName().setTextColor(pkView2.supportedTextColor);
                pkView2.getTvPositiveName().setTextColor(pkView2.supportedTextColor);
                pkView2.getTvPositiveName().setText(PkView.formatCount(pkView2.getPositiveNumber()));
                pkView2.getTvNegativeName().setText(PkView.formatCount(pkView2.getNegativeNumber()));
                pkView2.getTvPositiveName().setEnabled(false);
                pkView2.getTvNegativeName().setEnabled(false);
                PkListener listener2 = pkView2.listener;
                if (listener2 != null) {
                    listener2.onNegativeClick();
                }
                pkView2.getNegativePb().post(new Runnable() {
                    @Override
                    public final void run() {
                        PkView.animateProgress(pkView2, pkView2.getPositivePb(), pkView2.getPositiveNumber(), pkView2.getTotalNumber() + 2);
                        PkView.animateProgress(pkView2, pkView2.getNegativePb(), pkView2.getNegativeNumber(), pkView2.getTotalNumber() + 2);
                    }
                });
                break;
        }
    }

}
