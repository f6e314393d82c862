package com.dravator.basic.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.core.widget.NestedScrollView;

/**
 * The scroll container of the feature (special) page. A nested scroll view: it measures its content
 * unbounded, so each channel's non-scrolling list lays out all its rows.
 */
public class CustomerScrollView extends NestedScrollView {

    public CustomerScrollView(Context context) {
        super(context);
    }

    public CustomerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
