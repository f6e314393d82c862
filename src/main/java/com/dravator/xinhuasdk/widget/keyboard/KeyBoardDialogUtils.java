/*
 * Closes a dialog that hosts the custom keyboard. A click on the finish view or the back-hide view
 * hides the KhKeyboardView and dismisses the dialog, but only while the dialog is showing.
 */
package com.dravator.xinhuasdk.widget.keyboard;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.View;

import com.dravator.xinhuasdk.R;

import java.util.ArrayList;

/**
 * 自定义键盘弹出管理器
 */

public class KeyBoardDialogUtils implements View.OnClickListener{

    /**activity*/
    public Activity activity;

    public ArrayList items ;
    public KhKeyboardView keyboardView;
    public View view;
    public Handler handler;
    public Dialog dialog;

    @Override
    public final void onClick(View view) {
        try {
            int id = view.getId();
            // Clicks on any other view are ignored, and nothing happens when dialog is null or
            // already hidden.
            if (id == R.id.keyboard_finish || id == R.id.keyboard_back_hide) {
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        // The keyboard views are hidden before the dialog is dismissed.
                        if (keyboardView != null) keyboardView.hideKeyboard();
                        dialog.dismiss();
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


}
