// Stand-in for Toaster: what one toast shows.
package com.hjq.toast;

import com.hjq.toast.config.IToastStyle;

public class ToastParams {
    public CharSequence text;
    public int duration = -1;
    public IToastStyle<?> style;
}
