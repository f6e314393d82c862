package com.dravator.basic.core.widget;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

/** One picture cell of a nine-grid. */
public class NineGridViewWrapper extends AppCompatImageView {
    public NineGridViewWrapper(Context context) {
        super(context);
    }
}
