/*
 * Serves two unrelated callbacks for ModifyInfoActivity with one stored Serializable payload: a
 * dialog's view-inflated event and a file copy completion. The payload's expected type depends on
 * which callback fires.
 */
package com.dravator.basic.me.activity;

import android.view.View;

import com.dravator.basic.common.widget.CommonDialogFragment;
import com.dravator.basic.core.js.tools.FileCopyHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class ModifyInfoCallback implements CommonDialogFragment.ViewObserverListener, FileCopyHelper.FileCopyCallback {
    public final ModifyInfoActivity activity;
    public final Serializable data;

    public ModifyInfoCallback(ModifyInfoActivity modifyInfoActivity, Serializable serializable) {
        this.activity = modifyInfoActivity;
        this.data = serializable;
    }

    @Override
    public void onViewInflated(View view) {
        // Needs the payload to be a String, or the cast throws ClassCastException.
        ModifyInfoActivity.onDialogViewInflated(this.activity, (String) this.data, view);
    }

    @Override
    public void onFilesCopied(List list) {
        // Needs an ArrayList payload, handed over together with the copied file list.
        ModifyInfoActivity.onFilesCopied(this.activity, (ArrayList) this.data, list);
    }
}
