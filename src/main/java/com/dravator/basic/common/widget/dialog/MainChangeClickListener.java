/*
 * Click handler for the two buttons of MainChangeDialog: action 0 closes the dialog and then
 * forwards the same clicked view to the dialog's FragmentClickDispatcher if one is set, while any
 * other action only closes it.
 */
package com.dravator.basic.common.widget.dialog;

import android.view.View;

import com.dravator.basic.main.fragment.FragmentClickDispatcher;

public final class MainChangeClickListener implements View.OnClickListener {
    public final int action;
    public final MainChangeDialog dialog;

    public MainChangeClickListener(MainChangeDialog mainChangeDialog, int i) {
        this.action = i;
        this.dialog = mainChangeDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                MainChangeDialog mainChangeDialog = this.dialog;
                // Dismissing first means the dispatcher runs after the dialog is closed; the view
                // it receives is the positive button that was tapped.
                mainChangeDialog.dismiss();
                // Read at click time, so the caller may set the dialog's listener after the
                // buttons are wired.
                FragmentClickDispatcher fragmentClickDispatcher = mainChangeDialog.listener;
                if (fragmentClickDispatcher != null) {
                    fragmentClickDispatcher.onClick(view);
                    return;
                }
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
