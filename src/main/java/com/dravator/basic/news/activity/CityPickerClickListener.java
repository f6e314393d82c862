/*
 * Forwards a view click to one of two static handlers on CityPickerActivity, picked by the kind
 * number fixed when the listener is built.
 */
package com.dravator.basic.news.activity;

import android.view.View;

public final class CityPickerClickListener implements View.OnClickListener {
    public final int kind;
    public final CityPickerActivity activity;

    public CityPickerClickListener(CityPickerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 selects the primary handler; any other value, negative included, goes to the
        // secondary one.
        switch (this.kind) {
            case 0:
                CityPickerActivity.onPrimaryClick(this.activity, view);
                return;
            default:
                CityPickerActivity.onSecondaryClick(this.activity, view);
        }
    }
}
