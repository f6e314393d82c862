/*
 * Builds a small rounded card in code, with a bold-size title and a smaller grey message. It shows
 * the card as a dialog pinned to the top of the screen at full width. The window's own background
 * and dimming are removed, so only the card is seen and the screen behind stays undimmed.
 */
package com.dravator.luck.picture.lib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A notice at the top of the screen telling why a permission is asked for, shown while the
 * system permission request is open.
 */
public class PermissionApplyInformDialog extends Dialog {

    public PermissionApplyInformDialog(Context context, String title, String message) {
        super(context);
        // Must run before setContentView, or the window features can no longer be changed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16dp in pixels, used both as the inner padding and, halved, as the corner radius.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        // Corner radius of 8dp, half the padding.
        bg.setCornerRadius(pad / 2f);
        layout.setBackground(bg);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        layout.addView(titleView);
        TextView messageView = new TextView(context);
        messageView.setText(message);
        messageView.setTextColor(Color.DKGRAY);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        layout.addView(messageView);
        setContentView(layout);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets the card's rounded white corners show instead
            // of the dialog's default frame.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.TOP);
            // Full width and only as tall as the text needs, placed at the top by the gravity
            // above.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // Keeps the screen behind undimmed while the notice is open.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }
}
