/*
 * Carries one content-check result back to ModifyInfoActivity and acts on it according to the
 * which code: a rename, a head-image upload request or an error toast.
 */
package com.dravator.basic.me.activity;

import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.common.widget.LoadingDialog;
import com.dravator.basic.dao.logic.user.UploadHeadImgLogic;
import com.dravator.basic.dao.model.params.user.UploadHeadImgParams;

/** A content check's outcome, back on the UI thread: 0 shows the error, 1 renames, 2 uploads the checked head image. */
public final class VerifyResultRunnable implements Runnable {
    public final ModifyInfoActivity activity;
    /**
     * Its type depends on which: a String for the rename and error cases, and UploadHeadImgParams
     * for 2; a mismatch fails with ClassCastException inside run.
     */
    public final Object data;
    public final int which;

    public VerifyResultRunnable(ModifyInfoActivity activity, Object data, int which) {
        this.activity = activity;
        this.data = data;
        this.which = which;
    }

    @Override
    public void run() {
        switch (which) {
            case 1:
                activity.executeRename((String) data);
                return;
            case 2:
                activity.presenter.request((UploadHeadImgParams) data, UploadHeadImgLogic.class);
                return;
            // Any which value other than 1 or 2 lands here, not just 0; the loading dialog is
            // closed before data is shown as the toast text.
            default:
                LoadingDialog.hideLoading();
                HToast.show((String) data);
        }
    }
}
