/*
 * Tells an RtfOnDemandDetailFragment that its OnDemandListDialog was dismissed, passing the dialog
 * captured at construction.
 */
package com.dravator.basic.rft.fragment;

import android.content.DialogInterface;

import com.dravator.basic.rft.widget.OnDemandListDialog;

public final class OnDemandDialogDismissListener implements DialogInterface.OnDismissListener {
    public final RtfOnDemandDetailFragment fragment;
    public final OnDemandListDialog dialog;

    public OnDemandDialogDismissListener(RtfOnDemandDetailFragment rtfOnDemandDetailFragment, OnDemandListDialog onDemandListDialog) {
        this.fragment = rtfOnDemandDetailFragment;
        this.dialog = onDemandListDialog;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // The DialogInterface argument is not passed on; the stored fragment and dialog pair
        // identifies which dialog closed.
        RtfOnDemandDetailFragment.onListDialogDismiss(this.fragment, this.dialog);
    }
}
