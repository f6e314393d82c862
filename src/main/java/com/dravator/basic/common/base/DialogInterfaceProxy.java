/*
 * Wraps dialog cancel, dismiss and show listeners so that the dialog holds each listener only
 * through a WeakReference. Each wrapper looks the listener up when its event fires and forwards
 * the call if the listener still exists; otherwise the event is dropped without notice. The caller
 * must keep its own strong reference to the listener, or it may be collected and stop receiving
 * events.
 */
package com.dravator.basic.common.base;

import android.content.DialogInterface;

import java.lang.ref.WeakReference;

/**
 * 为了防止弹框阻止activity、fragment、view等释放
 */
public class DialogInterfaceProxy {

    public static class ProxyOnCancelListener implements DialogInterface.OnCancelListener {
        /**
         * Holds the listener weakly; a null listener gives a reference that is always empty, so
         * onCancel then does nothing.
         */
        public final WeakReference listenerRef;

        public ProxyOnCancelListener(DialogInterface.OnCancelListener listener) {
            listenerRef = new WeakReference<>(listener);
        }

        @Override
        public final void onCancel(DialogInterface dialog) {
            DialogInterface.OnCancelListener listener = (DialogInterface.OnCancelListener) listenerRef.get();
            if (listener != null) {
                listener.onCancel(dialog);
            }
        }
    }

    public static class ProxyOnDismissListener implements DialogInterface.OnDismissListener {
        public final WeakReference listenerRef;

        public ProxyOnDismissListener(DialogInterface.OnDismissListener listener) {
            listenerRef = new WeakReference<>(listener);
        }

        @Override
        public final void onDismiss(DialogInterface dialog) {
            DialogInterface.OnDismissListener listener = (DialogInterface.OnDismissListener) listenerRef.get();
            if (listener != null) {
                listener.onDismiss(dialog);
            }
        }
    }

    public static class ProxyOnShowListener implements DialogInterface.OnShowListener {
        public final WeakReference listenerRef;

        public ProxyOnShowListener(DialogInterface.OnShowListener listener) {
            listenerRef = new WeakReference<>(listener);
        }

        @Override
        public final void onShow(DialogInterface dialog) {
            DialogInterface.OnShowListener listener = (DialogInterface.OnShowListener) listenerRef.get();
            if (listener != null) {
                listener.onShow(dialog);
            }
        }
    }

}
