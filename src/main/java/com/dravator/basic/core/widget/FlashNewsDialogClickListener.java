/*
 * Click handler for a FlashBottomNewsDialog. Code 0 dismisses the dialog; any other code opens the
 * channel named by the dialog's channelAlias, using the dialog's context.
 */
package com.dravator.basic.core.widget;

import android.view.View;

import com.dravator.basic.core.utils.ARouterUtils;

public final class FlashNewsDialogClickListener implements View.OnClickListener {

    public final int action;
    public final FlashBottomNewsDialog dialog;

    public FlashNewsDialogClickListener(FlashBottomNewsDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                dialog.dismiss();
                break;
            }
            default: {
                // The dialog stays open on this path.
                ARouterUtils.openChannelByCode(dialog.context, dialog.channelAlias);
                break;
            }
        }
    }
}
