/*
 * TextWatcher that does nothing before or during a change and throws a NullPointerException from
 * afterTextChanged, so every finished edit to a watched field throws.
 */
package com.dravator.basic.me.widget;

import android.text.Editable;
import android.text.TextWatcher;

class RenamePopViewTextWatcher implements TextWatcher {


    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(Editable s) {
        throw null;
    }
}
