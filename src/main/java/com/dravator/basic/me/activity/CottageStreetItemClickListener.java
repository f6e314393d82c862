/*
 * Relays a list item click to the static item handler of either BindingCottageActivity or
 * BindingStreetActivity, picked by the constructor index, passing the adapter view, row view,
 * position and row id unchanged.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.AdapterView;

import com.dravator.basic.core.base.BaseTitleActivity;

public final class CottageStreetItemClickListener implements AdapterView.OnItemClickListener {
    public final int which;
    /**
     * Held as the common base type and cast in onItemClick, so the index and the activity class
     * must agree or the cast throws ClassCastException.
     */
    public final BaseTitleActivity activity;

    public CottageStreetItemClickListener(BaseTitleActivity baseTitleActivity, int i) {
        this.which = i;
        this.activity = baseTitleActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long id) {
        switch (this.which) {
            case 0:
                BindingCottageActivity.onListItemClick((BindingCottageActivity) this.activity, adapterView, view, i, id);
                return;
            default:
                BindingStreetActivity.onListItemClick((BindingStreetActivity) this.activity, adapterView, view, i, id);
                return;
        }
    }
}
