/*
 * Turns a click into one of three dialog actions, picked by the integer stored at construction and
 * applied to the stored target after a cast to the type that action needs.
 */
package com.dravator.basic.rft.widget;

import android.view.View;

public final class DialogActionListener implements View.OnClickListener {
    public final int action;
    public final View.OnCreateContextMenuListener target;

    public DialogActionListener(View.OnCreateContextMenuListener onCreateContextMenuListener, int i) {
        this.action = i;
        this.target = onCreateContextMenuListener;
    }

    @Override
    public final void onClick(View view) {
        // If the target is not the type this action expects, the cast throws ClassCastException on
        // click.
        switch (action) {
            case 0:
                ((OnDemandListDialog) target).requestOnDemandList();
                return;
            case 1:
                ((OnDemandListDialog) target).dismiss();
                return;
            default:
                ((SendVoiceBoard) target).dismiss();
        }
    }
}
