package tasks;

import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.common.widget.LoadingDialog;

/** UI-thread tips of the profile page; which 8: the new head image failed moderation. */
public final class ImageVerifyFailedTask implements Runnable {
    public final int which;

    public ImageVerifyFailedTask(int which) {
        this.which = which;
    }

    @Override
    public final void run() {
        if (which == 8) {
            LoadingDialog.hideLoading();
            HToast.show("头像违规，请更换后再试！");
        }
    }
}
