package com.dravator.basic.core.widget.floatView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.dravator.basic.core.R;

/**
 * The floating player panel's frame over an activity's content: contentWrap takes the player view,
 * inflatedView (the panel at the bottom of the screen) is added by the caller.
 */
public class FloatView extends FrameLayout {
    public final View inflatedView;
    public final RelativeLayout contentWrap;

    public FloatView(Context context) {
        super(context);
        inflatedView = LayoutInflater.from(context).inflate(R.layout.layout_float_view, this, false);
        contentWrap = inflatedView.findViewById(R.id.content_wrap);
    }
}
