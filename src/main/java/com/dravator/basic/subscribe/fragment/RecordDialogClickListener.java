/*
 * Closes the record dialog from its two buttons and stores the outcome on the fragment first: type
 * 0 records confirmed as false, and any other type records it as true.
 */
package com.dravator.basic.subscribe.fragment;

import android.view.View;

public final class RecordDialogClickListener implements View.OnClickListener {
    public final RecordDialogFragment fragment;
    public final int type;

    public RecordDialogClickListener(RecordDialogFragment recordDialogFragment, int i) {
        this.type = i;
        this.fragment = recordDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean confirmed;
        int i = this.type;
        if (i == 0) {
            RecordDialogFragment recordDialogFragment = this.fragment;
            confirmed = false;
            // The flag is written before dismiss() so it already holds the user's choice when the
            // dialog closes.
            recordDialogFragment.confirmed = confirmed;
            recordDialogFragment.dismiss();
            return;
        }
        RecordDialogFragment recordDialogFragment2 = this.fragment;
        confirmed = true;
        recordDialogFragment2.confirmed = confirmed;
        recordDialogFragment2.dismiss();
    }
}
