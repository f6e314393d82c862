/*
 * Shows a non-empty message as a toast through Toaster and skips an empty one; a null message
 * throws NullPointerException.
 */
package com.dravator.xinhuasdk.utils;

import com.hjq.toast.ToastParams;
import com.hjq.toast.Toaster;

public class HToast {
    public static void show(String msg) {
        if (msg.length() > 0) {
            ToastParams toastParams = new ToastParams();
            toastParams.text = msg;
            toastParams.duration = 0;
            Toaster.show(toastParams);
        }
    }

}
