/*
 * A Dialog subclass that only passes its context and theme resource on to Dialog.
 */
package com.dravator.basic.me.widget;

import android.app.Dialog;
import android.content.Context;

public class BindStreetOrDeptDialog extends Dialog {
    public BindStreetOrDeptDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
