/*
 * Decides whether a dialog consumes the back key by reading a flag from the fragment chosen by
 * type: 0 means a CommonDialogFragment, and any other value means a CustomDialog.
 */
package com.dravator.basic.common.widget;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final int type;

    public final DialogFragment target;

    public DialogKeyListener(DialogFragment target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // Returning true consumes the back event, so the dialog's own back handling does not run.
        // Every other key returns false. The target must match the type, or the cast throws when a
        // key arrives.
        switch (this.type) {
            case 0:
                CommonDialogFragment commonDialogFragment = (CommonDialogFragment) this.target;
                return keyCode == KeyEvent.KEYCODE_BACK ? commonDialogFragment.cancelable : false;

            default:
                CustomDialog customDialog = (CustomDialog) this.target;
                return keyCode == KeyEvent.KEYCODE_BACK ? customDialog.interceptBackKey : false;
        }
    }
}
