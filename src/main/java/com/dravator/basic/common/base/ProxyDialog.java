/*
 * Dialog whose cancel, dismiss and show setters always wrap the given listener in a
 * DialogInterfaceProxy wrapper before passing it to Dialog, so the dialog keeps only weak
 * references to listeners. The setters are final, so subclasses cannot bypass the wrapping.
 */
package com.dravator.basic.common.base;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 为了防止弹框阻止activity、fragment、view等释放
 */
public class ProxyDialog extends Dialog {

    public ProxyDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public final void setOnCancelListener(@Nullable OnCancelListener listener) {
        // Passing null installs a wrapper that does nothing rather than clearing the listener.
        super.setOnCancelListener(new DialogInterfaceProxy.ProxyOnCancelListener(listener));
    }

    @Override
    public final void setOnDismissListener(@Nullable OnDismissListener listener) {
        super.setOnDismissListener(new DialogInterfaceProxy.ProxyOnDismissListener(listener));
    }

    @Override
    public final void setOnShowListener(@Nullable OnShowListener listener) {
        super.setOnShowListener(new DialogInterfaceProxy.ProxyOnShowListener(listener));
    }
}
