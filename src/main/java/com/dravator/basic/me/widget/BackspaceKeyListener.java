/*
 * Key listener for one box in a row of EditText boxes held by IdCardLastFourView: pressing delete
 * in an empty box moves focus back one box and empties that box.
 */
package com.dravator.basic.me.widget;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

public final class BackspaceKeyListener implements View.OnKeyListener {

    public final EditText editText;
    public final int      index;

    public final IdCardLastFourView lastFourView;

    public BackspaceKeyListener(int index,
                                EditText editText,
                                IdCardLastFourView view) {
        this.lastFourView = view;
        this.editText = editText;
        this.index = index;
    }


    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent e) {
        // backspace in an empty box moves focus to the previous box and clears it
        if (keyCode == KeyEvent.KEYCODE_DEL && e.getAction() == KeyEvent.ACTION_DOWN
                && editText.getText().length() == 0) {
            int previous = index;
            // Box 0 has no box before it, so delete in an empty first box does nothing here; for
            // example, index 2 focuses and clears editTexts[1].
            if (previous > 0) {
                previous--;
                EditText[] editTexts = lastFourView.editTexts;
                editTexts[previous].requestFocus();
                editTexts[previous].setText("");
            }
        }
        // Returning false leaves the key event unconsumed, so the EditText still gets its normal
        // delete handling.
        return false;
    }
}
