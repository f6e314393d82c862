package com.dravator.basic.me.activity;

import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.common.widget.LoadingDialog;

/**
 * which 0 needs the ModifyInfoActivity as target and dismisses the rename popup before the toast.
 * Other values need a String message, shown after the loading dialog is hidden.
 */
public final class ModifyInfoRunnable implements Runnable {
    public final int which;
    public final Object target;

    public ModifyInfoRunnable(int i, Object obj) {
        this.which = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.which) {
            case 0:
                ((ModifyInfoActivity) this.target).renamePopView.dismiss();
                HToast.show("\u6635\u79f0\u8fdd\u89c4\uff0c\u8bf7\u66f4\u6362\u540e\u518d\u8bd5\uff01");
                return;
            default:
                LoadingDialog.hideLoading();
                HToast.show((String) this.target);
                return;
        }
    }
}
