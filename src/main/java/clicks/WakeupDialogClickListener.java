/*
 * Forwards a button tap on a wakeup dialog to that dialog's listener and then dismisses the
 * dialog; both variant branches run the same two steps in the same order.
 */
package clicks;

import android.view.View;

import com.dravator.basic.common.base.BaseBottomDialogView;
import com.dravator.basic.main.widget.wakeup.WakeupDialog;

public final class WakeupDialogClickListener implements View.OnClickListener {
    public final WakeupDialog dialog;
    public final int variant;

    public WakeupDialogClickListener(WakeupDialog wakeupDialog, int i) {
        this.variant = i;
        this.dialog = wakeupDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WakeupDialog dialog = this.dialog;
        switch (this.variant) {
            case 0: {
                int wakeupFlag = WakeupDialog.wakeupFlag;
                // The listener runs before dismissDialog, so if it throws, dismissDialog is never
                // reached.
                dialog.listener.onButtonClick();
                dialog.dismissDialog();
                return;
            }
            default: {
                int bottomDialogFlag = BaseBottomDialogView.bottomDialogFlag;
                dialog.listener.onButtonClick();
                dialog.dismissDialog();
                return;
            }
        }
    }
}
