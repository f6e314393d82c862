/*
 * A plain platform Dialog that only passes its context to the base class.
 */
package com.dravator.certification.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * 提交成功
 *
 */
public class SubmitSuccessDialog extends Dialog {


    public SubmitSuccessDialog(Context context) {
        super(context);
    }

}
