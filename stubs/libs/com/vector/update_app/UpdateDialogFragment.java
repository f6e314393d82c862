// Stand-in for UpdateAppManager: asks the user to update and starts the download.
package com.vector.update_app;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class UpdateDialogFragment extends DialogFragment {
    public static boolean isShow = false;
    UpdateAppManager manager;
    UpdateAppBean bean;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (manager == null || bean == null) {
            dismissAllowingStateLoss();
            return super.onCreateDialog(savedInstanceState);
        }
        isShow = true;
        setCancelable(!bean.isConstraint());
        // This stub shows a plain AlertDialog with OK and Cancel, which closes on OK; the
        // library's dialog uses its own layout with a download progress bar.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity())
                .setTitle(bean.getUpdateDefDialogTitle() != null ? bean.getUpdateDefDialogTitle() : bean.getNewVersion())
                .setMessage(bean.getUpdateLog())
                .setPositiveButton(android.R.string.ok, (d, w) -> manager.download(bean));
        if (!bean.isConstraint()) {
            builder.setNegativeButton(android.R.string.cancel, (d, w) -> {
                if (manager.dialogListener != null) manager.dialogListener.onUpdateNotifyDialogCancel(bean);
            });
        }
        return builder.create();
    }

    @Override
    public void onDestroyView() {
        isShow = false;
        super.onDestroyView();
    }
}
