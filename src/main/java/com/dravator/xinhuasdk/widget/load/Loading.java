package com.dravator.xinhuasdk.widget.load;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** Spinning progress shown while the empty layout loads. */
public class Loading extends ProgressBar {
    public Loading(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
