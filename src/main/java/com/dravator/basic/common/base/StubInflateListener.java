/*
 * Reports a ViewStub's inflation back to the dialog fragment it was created for. type chooses the
 * handling: 0 sets a BaseDialog's stubInflated flag, and any other value forwards the stub and
 * inflated view to a MiniProgramDialogFragment. The fragment must be of the class that matches
 * type, or the cast throws ClassCastException.
 */
package com.dravator.basic.common.base;

import android.view.View;
import android.view.ViewStub;

import androidx.fragment.app.DialogFragment;

import net.dravator.miniprogram.MiniProgramDialogFragment;

public final class StubInflateListener implements ViewStub.OnInflateListener {
    public final int type;
    public final DialogFragment fragment;

    public StubInflateListener(DialogFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onInflate(ViewStub stub, View inflated) {
        switch (type) {
            case 0://BaseDialog
                ((BaseDialog) fragment).stubInflated = true;
                break;
            default:
                ((MiniProgramDialogFragment) fragment).onStubInflate(stub, inflated);
                break;
        }
    }
}
