/*
 * Bottom dialog that asks for a live-stream passcode and cannot be cancelled by the user. Confirm
 * rejects empty input, then trims the text and asks OnOrderCheckListener.check. A true result
 * clears the error and dismisses the dialog, and a false result shows an error message. The close
 * icon only notifies onClose and leaves dismissing to the caller. The soft keyboard opens shortly
 * after setup and is hidden on dismiss.
 */
package com.dravator.basic.news.widget;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.dravator.basic.common.base.BaseBottomDialog;
import com.dravator.basic.news.R;

public class LiveOrderDialog extends BaseBottomDialog {
    @Override
    public final int getContentLayoutId() {
        return R.layout.dialog_live_order;
    }

    /**
     * check alone decides whether confirm closes the dialog. onClose is the caller's only signal
     * from the close icon.
     */
    public interface OnOrderCheckListener {
        boolean check(String order);
        void onClose();
    }

    @Override
    public final int getBackgroundColor() {
        return R.color.white;
    }

    public OnOrderCheckListener listener;
    public EditText inputEdit;
    public TextView errorText;

    @Override
    public final void initWidget(Bundle savedInstanceState) {
        // With cancelable off, back presses and outside taps do not dismiss. Only a passing check
        // or the caller can close the dialog.
        setCancelable(false);

        inputEdit = rootView.findViewById(R.id.etInput);
        // The keyboard request is delayed 100 ms so the EditText is laid out and can take focus
        // first.
        inputEdit.postDelayed(()-> KeyboardUtils.showSoftInput(inputEdit), 100);

        errorText = rootView.findViewById(R.id.tvError);

        rootView.findViewById(R.id.ivClose).setOnClickListener(v -> {
            if (listener != null) {
                listener.onClose();
            }
        });
        rootView.findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            // The empty test runs on the untrimmed text, so input of only spaces passes and
            // reaches check as "".
            if (TextUtils.isEmpty(inputEdit.getText())) {
                errorText.setText("请输入直播口令");
                KeyboardUtils.showSoftInput(inputEdit);
                return;
            }
            String order = inputEdit.getText().toString().trim();
            // With no listener set, a non-empty confirm does nothing and the dialog stays open.
            if (listener != null) {
                if (listener.check(order)) {
                    errorText.setText("");
                    dismiss();
                } else {
                    errorText.setText("直播口令错误");
                }
            }
        });

    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // inputEdit is still null if the dialog is dismissed before initWidget ran, and this guard
        // keeps hideSoftInput from getting null.
        if (inputEdit == null) {
            return;
        }
        KeyboardUtils.hideSoftInput(inputEdit);
    }
}
