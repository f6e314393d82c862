/*
 * Handles clicks in the area chooser dialog. The action id fixed at construction picks the branch:
 * id 0 closes the dialog outright, and any other id goes through the dialog's adapter first.
 */
package com.dravator.basic.main.widget;

import android.view.View;

import com.dravator.basic.dao.model.response.allive.LocationBean;
import com.dravator.basic.main.adapter.ChooseAreaAdapter;

/**
 * Closes the area chooser, reading the selected area first when confirming.
 */
public final class ChooseAreaClickListener implements View.OnClickListener {
    public final int actionId;
    public final ChooseAreaDialog dialog;

    public ChooseAreaClickListener(final ChooseAreaDialog dialog, final int actionId) {
        this.actionId = actionId;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.actionId) {
            default: {
                final ChooseAreaDialog dialog = this.dialog;
                final ChooseAreaAdapter adapter = dialog.adapter;
                if (adapter != null) {
                    // A selected position of -1 means nothing is chosen, so the list lookup is
                    // skipped. When the adapter is null the dialog is left open.
                    if (adapter.getSelectedPosition() != -1) {
                        final LocationBean locationBean = adapter.getData().get(adapter.getSelectedPosition());
                    }
                    dialog.dismiss();
                }
                return;
            }
            case 0: {
                this.dialog.dismiss();
                return;
            }
        }
    }
}
