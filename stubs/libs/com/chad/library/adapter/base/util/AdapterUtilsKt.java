// Stand-in for BaseRecyclerViewAdapterHelper 3.x: inflates an item layout into its parent.
package com.chad.library.adapter.base.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class AdapterUtilsKt {
    private AdapterUtilsKt() {
    }

    public static View getItemView(ViewGroup parent, int layoutResId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }
}
