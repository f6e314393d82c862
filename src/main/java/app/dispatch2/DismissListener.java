/*
 * Routes a dialog's dismissal by kind: kind 0 passes the dialog to
 * MiniProgramWebView.onDialogDismissed with target as the web view, and any other kind calls
 * target as a Function1 with FlowResult.Success.INSTANCE.
 */
package app.dispatch2;

import android.content.DialogInterface;

import com.dravator.basic.main.launch.task.FlowResult;

import kotlin.jvm.functions.Function1;

import net.dravator.miniprogram.core.MiniProgramWebView;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    /**
     * The runtime type of target must match kind, or onDismiss throws ClassCastException.
     */
    public final Object target; 

    public DismissListener(int type, Object target) {
        this.kind = type;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 0:
                MiniProgramWebView.onDialogDismissed((MiniProgramWebView) target, dialog);
                break;
            default:
                FlowResult.Success success = FlowResult.Success.INSTANCE;
                ((Function1) target).invoke(success);
                break;
        }
    }
}
