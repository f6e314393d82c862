package com.dravator.basic.me.widget;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class IdCardLastFourView$1 extends IdCardLastFourView.SimpleTextWatcher {
    public final IdCardLastFourView view;
    public final int index;
    public final EditText editText;

    public IdCardLastFourView$1(int index, EditText editText, IdCardLastFourView view) {
        this.view = view;
        this.index = index;
        this.editText = editText;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Acts only when the box holds exactly one character. Clearing a box to length 0 does
        // nothing.
        if (s.length() == 1) {
            // An invalid character is removed. The setText("") call re-enters this watcher with
            // length 0, which is ignored.
            if (index < 3 && !s.toString().matches("[0-9]")) {
                editText.setText("");
                return;
            }
            if (index == 3 && !s.toString().matches("[0-9Xx]")) {
                editText.setText("");
                return;
            }
            // A valid character in boxes 0 to 2 moves focus to the next box. The last box instead
            // hides the keyboard and notifies the completion listener.
            if (index < 3) {
                view.editTexts[index + 1].requestFocus();
                return;
            }
            InputMethodManager imm = (InputMethodManager) editText.getContext()
                    .getSystemService("input_method");
            if (imm != null) {
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
            IdCardLastFourView.OnInputCompleteListener listener = view.inputCompleteListener;
            if (listener != null) {
                view.getLastFour();
                listener.onInputComplete();
            }
        }
    }
}
