/*
 * Builds a progress dialog in code, with no layout file, and records the most recent one in a
 * static field so that dismiss can close it without a reference. show and both showDialog
 * overloads go through create. Only the last dialog created is tracked, so an earlier one still
 * showing must be dismissed by whoever holds it.
 */
package com.dravator.basic.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A modal progress dialog with a message; the last one shown is kept so it can be dismissed
 * from anywhere.
 */
public class LoadingDialog {

    /**
     * Replaced on each create and cleared by dismiss; until then it holds the dialog and, through
     * it, its context.
     */
    private static Dialog current;

    public static Dialog create(Context context, String message, boolean cancelable,
                                DialogInterface.OnCancelListener cancelListener) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Converts 20 dp to pixels: at density 3.0 this gives 60 px of padding and a 30 px corner
        // radius.
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(pad / 2f);
        layout.setBackground(bg);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        layout.addView(text);
        dialog.setContentView(layout);
        dialog.setCancelable(cancelable);
        // Touching outside never cancels, even when cancelable is true. Only the back key can then
        // cancel the dialog and call cancelListener.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(cancelListener);
        if (dialog.getWindow() != null) {
            // A transparent window background lets the rounded drawable show its corners instead
            // of the default dialog frame.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        current = dialog;
        return dialog;
    }

    public static Dialog show(Context context, String message, boolean cancelable,
                              DialogInterface.OnCancelListener cancelListener) {
        Dialog dialog = create(context, message, cancelable, cancelListener);
        dialog.show();
        return dialog;
    }

    public static Dialog showDialog(Context context, String message, boolean cancelable,
                                    DialogInterface.OnCancelListener cancelListener) {
        return show(context, message, cancelable, cancelListener);
    }

    public static Dialog showDialog(Context context, String message) {
        return show(context, message, true, null);
    }

    public static void dismiss() {
        if (current != null && current.isShowing()) {
            current.dismiss();
        }
        // Cleared even when the dialog is not showing, so a later dismiss does nothing until a new
        // dialog is created.
        current = null;
    }

    public static void dismissLoading() {
        dismiss();
    }

    public static void hideLoading() {
        dismiss();
    }
}
