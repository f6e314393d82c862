/*
 * Chooses by clicked view id: the clear, confirm and cancel views each throw a
 * NullPointerException, and any other id does nothing.
 */
package com.dravator.basic.me.widget;

import android.view.View;

import com.dravator.basic.me.R;

class RenamePopViewClickListener implements View.OnClickListener{
    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.clear) {
            throw null;
        } else if (id == R.id.confirm) {
            throw null;
        } else if (id == R.id.cancel) {
            throw null;
        }
    }
}
