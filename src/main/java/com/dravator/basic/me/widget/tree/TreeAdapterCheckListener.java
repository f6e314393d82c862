/*
 * Handles checked-state changes of a compound button; onCheckedChanged ends in a throw whichever
 * state it receives.
 */
package com.dravator.basic.me.widget.tree;

import android.widget.CompoundButton;

class TreeAdapterCheckListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            throw null;
        }
        throw null;
    }
}
