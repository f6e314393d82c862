/*
 * Closes the mini program guide dialog on click. Both branches, action id 0 and any other id, call
 * dismiss, so the id stored at construction does not change the outcome.
 */
package com.dravator.basic.main.widget;

import android.view.View;

/**
 * Dismisses the mini program guide dialog.
 */
public final class GuideMiniProgramDismissListener implements View.OnClickListener {
    public final int actionId;
    public final GuideCanKaoMiniProgramDialog dialog;

    public GuideMiniProgramDismissListener(final GuideCanKaoMiniProgramDialog dialog, final int actionId) {
        this.actionId = actionId;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.actionId) {
            default: {
                this.dialog.dismiss();
                return;
            }
            case 0: {
                this.dialog.dismiss();
                return;
            }
        }
    }
}
